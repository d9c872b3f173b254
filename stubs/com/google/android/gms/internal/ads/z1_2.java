// Stand-in for the Google Mobile Ads SDK's ad web view contract.
package com.google.android.gms.internal.ads;

public interface z1_2 {
    void X();
}
