// Stand-in for the Google Mobile Ads SDK's service type of its signal graph (a type only).
package com.google.android.gms.internal.ads;

public interface SignalService {
}
