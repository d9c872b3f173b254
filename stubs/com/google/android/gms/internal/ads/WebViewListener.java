// Stand-in for the Google Mobile Ads SDK's web view listener (a type only).
package com.google.android.gms.internal.ads;

public interface WebViewListener {
}
