// Stand-in for the Google Mobile Ads SDK's ad controller: its ad web view listener slot.
package com.google.android.gms.internal.ads;

public class AdController {
    public AdWebViewContract webViewListener;
}
