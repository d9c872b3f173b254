// Stand-in for the Google Mobile Ads SDK's component listener (a type only).
package com.google.android.gms.internal.ads;

public interface ComponentListener {
}
