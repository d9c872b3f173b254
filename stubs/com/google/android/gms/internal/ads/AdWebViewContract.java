// Stand-in for the Google Mobile Ads SDK's ad web view contract.
package com.google.android.gms.internal.ads;

public interface AdWebViewContract {
    void onAdEvent();
}
