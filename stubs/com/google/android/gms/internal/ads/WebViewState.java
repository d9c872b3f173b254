// Stand-in for the Google Mobile Ads SDK's web view state parcel handed to its web view factory (a
// type only).
package com.google.android.gms.internal.ads;

public class WebViewState {
}
