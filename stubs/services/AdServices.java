// Stand-in for the Google Mobile Ads SDK's service registry: the ad web view factory.
package services;

import com.google.android.gms.internal.ads.b2_2;

public final class AdServices {
    public static final AdServices instance = new AdServices();

    public final b2_2 webViewFactory = new b2_2();
}
