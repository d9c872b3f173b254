// Stand-in for Dagger's DoubleCheck: asks its provider once and keeps the value.
package ads;

public final class CachingProvider<T> implements ValueProvider<T>, DeferredValue<T> {
    public static final Object UNSET = new Object();

    private final ValueProvider<T> provider;
    private Object value = UNSET;

    public CachingProvider(ValueProvider<T> provider) {
        this.provider = provider;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized T get() {
        if (value == UNSET) {
            value = provider.get();
        }
        return (T) value;
    }
}
