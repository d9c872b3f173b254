// Stand-in for Firebase Crashlytics' size limit of a bounded key/value store.
package app.ads.bridge;

public class ManagerDialog {
    public final int maxSize;

    public ManagerDialog(int maxSize) {
        this.maxSize = maxSize;
    }
}
