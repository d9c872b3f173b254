// Stand-in for one of the Google Mobile Ads SDK's Dagger modules (merged, told apart by kind).
package com.google.android.gms.internal.ads;

public class f0_2 {
    public final int kind;

    public f0_2(int kind) {
        this.kind = kind;
    }
}
