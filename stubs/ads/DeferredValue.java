// Stand-in for Dagger's Lazy: a value got on first use.
package ads;

public interface DeferredValue<T> {
    T get();
}
