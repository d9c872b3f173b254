// Stand-in for the Google Mobile Ads SDK's pending result of an ad web view being created.
package core;

import com.google.android.gms.internal.ads.z1_2;

public class AdViewResult implements PendingResult {
    public final z1_2 view;

    public AdViewResult(z1_2 view) {
        this.view = view;
    }
}
