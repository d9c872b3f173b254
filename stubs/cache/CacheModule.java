// Stand-in for several of the Google Mobile Ads SDK's Dagger modules, told apart by kind.
package cache;

public class CacheModule {
    public final int kind;

    public CacheModule(int kind) {
        this.kind = kind;
    }
}
