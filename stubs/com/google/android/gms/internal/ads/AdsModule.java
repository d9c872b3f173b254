// Stand-in for several of the Google Mobile Ads SDK's Dagger modules, told apart by kind.
package com.google.android.gms.internal.ads;

public class AdsModule {
    public final int kind;

    public AdsModule(int kind) {
        this.kind = kind;
    }
}
