// Stand-in for the Google Mobile Ads SDK's ad slot: it keeps the handle of its running load.
package com.google.android.gms.internal.ads;

public class AdSlot {
    public Object loadHandle;
}
