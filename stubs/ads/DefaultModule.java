// Stand-in for several of the Google Mobile Ads SDK's Dagger modules, told apart by kind.
package ads;

public class DefaultModule {
    public final int kind;

    public DefaultModule(int kind) {
        this.kind = kind;
    }
}
