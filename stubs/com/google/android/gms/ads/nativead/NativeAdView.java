// Stand-in for the Google Mobile Ads SDK's NativeAdView: a plain FrameLayout (no ad is shown in it)
// with the delegate slot the media content goes to, never set here.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.NativeAdViewDelegate;

public final class NativeAdView extends FrameLayout {
    public NativeAdViewDelegate delegate;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
