// Stand-in for the Google Mobile Ads SDK's callback that receives an ad load's future.
package com.google.android.gms.internal.ads;

public interface r1_2 {
    void a(Object future);
}
