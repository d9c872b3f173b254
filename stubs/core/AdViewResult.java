// Stand-in for the Google Mobile Ads SDK's pending result of an ad web view being created.
package core;

import com.google.android.gms.internal.ads.AdWebViewContract;

public class AdViewResult implements PendingResult {
    public final AdWebViewContract view;

    public AdViewResult(AdWebViewContract view) {
        this.view = view;
    }
}
