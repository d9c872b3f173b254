// Stand-in for the Google Mobile Ads SDK's NativeAdView: a plain FrameLayout (no ad is shown in it)
// with the delegate slot the media content goes to, never set here.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import p8.lq;

public final class NativeAdView extends FrameLayout {
    public lq r;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
