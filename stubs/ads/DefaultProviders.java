// Stand-in for the Google Mobile Ads SDK's shared default providers.
package ads;

public final class DefaultProviders {
    public static final EmptyProvider EMPTY = new EmptyProvider();
}
