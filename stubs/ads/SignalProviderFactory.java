// Stand-in for one of the Google Mobile Ads SDK's generated provider factories (merged, told apart
// by kind): it hands on the signal source of its source.
package ads;

public final class SignalProviderFactory implements ValueProvider<SignalSource> {
    private final ValueProvider<SignalSource> source;
    private final int kind;

    public SignalProviderFactory(ValueProvider<SignalSource> source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public SignalSource get() {
        return source.get();
    }
}
