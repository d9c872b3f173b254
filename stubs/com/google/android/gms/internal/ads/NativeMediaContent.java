// Stand-in for the Google Mobile Ads SDK's media content implementation (a type only).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.MediaContent;

public class NativeMediaContent implements MediaContent {
}
