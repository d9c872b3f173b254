// Stand-in for the Google Mobile Ads SDK's ad request parcel: the collected signals.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public class AdRequestParcel {
    public final Bundle signals;

    public AdRequestParcel(Bundle signals) {
        this.signals = signals;
    }
}
