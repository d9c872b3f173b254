// Stand-in for the Google Mobile Ads SDK's ad request info parcel (a type only).
package com.google.android.gms.internal.ads;

public class AdRequestInfoParcel {
}
