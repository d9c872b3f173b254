// Stand-in for the Google Mobile Ads SDK's generated factories of its signal generators, one class
// told apart by kind. No ad service runs here, so it builds nothing.
package ads;

import javax.inject.Provider;

public final class MultiProviderFactory implements Provider<Object> {
    private final int kind;

    public MultiProviderFactory(Provider a, Provider b, Provider c, Provider d, Provider e,
                                Provider f, int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return null;
    }
}
