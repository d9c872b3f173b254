// Stand-in for the Google Mobile Ads SDK's ad request parcel: the collected signals.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public class f1_2 {
    public final Bundle signals;

    public f1_2(Bundle signals) {
        this.signals = signals;
    }
}
