// Stand-in for Firebase Crashlytics' size limit of a bounded key/value store.
package app.ads.bridge;

public class CacheSizeLimit {
    public final int maxSize;

    public CacheSizeLimit(int maxSize) {
        this.maxSize = maxSize;
    }
}
