// Stand-in for the Google Mobile Ads SDK's ad controller: its ad web view listener slot.
package p7;

import com.google.android.gms.internal.ads.z1_2;

public class k_2 {
    public z1_2 s;
}
