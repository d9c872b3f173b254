// Stand-in for the Google Mobile Ads SDK's generated factories of its signal generators (merged,
// told apart by kind). No ad service runs here, so it builds nothing.
package ads;

public final class MultiProviderFactory implements ValueProvider<Object> {
    private final int kind;

    public MultiProviderFactory(ValueProvider a, ValueProvider b, ValueProvider c, ValueProvider d, ValueProvider e,
                                ValueProvider f, int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return null;
    }
}
