// Stand-in for the Google Mobile Ads SDK's ad size parcel; only its default size is asked for.
package core;

public final class AdSizes {
    public static AdSizes defaultSize() {
        return new AdSizes();
    }
}
