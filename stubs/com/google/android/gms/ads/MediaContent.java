// Stands in for the Google Mobile Ads SDK's MediaContent (com.google.android.gms.ads.MediaContent),
// a type only.
package com.google.android.gms.ads;

public interface MediaContent {
}
