// Stand-in for several of the Google Mobile Ads SDK's generated provider factories, told apart by
// kind: it hands on the signal source of its source.
package ads;

import javax.inject.Provider;

public final class SignalProviderFactory implements Provider<SignalSource> {
    private final Provider<SignalSource> source;
    private final int kind;

    public SignalProviderFactory(Provider<SignalSource> source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public SignalSource get() {
        return source.get();
    }
}
