// Stand-in for the Google Mobile Ads SDK's callback that receives an ad load's future.
package com.google.android.gms.internal.ads;

public interface AdLoadCallback {
    void onLoadFuture(Object future);
}
