// Stand-in for the Google Mobile Ads SDK's ad format/initiator enum.
package com.google.android.gms.internal.ads;

public enum AdInitiator {
    BANNER,
    INTERSTITIAL,
    AD_LOADER,
    REWARD_BASED_VIDEO_AD,
    AD_INITIATER_UNSPECIFIED
}
