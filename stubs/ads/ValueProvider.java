// Stand-in for javax.inject.Provider as the Google Mobile Ads SDK's graph uses it.
package ads;

public interface ValueProvider<T> {
    T get();
}
