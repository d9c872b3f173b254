// Stand-in for the Google Mobile Ads SDK's factory of ad web views.
package core;

public interface AdViewFactory {
    PendingResult createAdView() throws AdLoadException;
}
