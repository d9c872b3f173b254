package com.booster.clean.fast.master.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.booster.clean.fast.master.tool.R;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * The home screen's native ad view (layout ad_banner_style); its root is what the ad manager fills.
 */
public final class AdMidleStyleBinding {
    @NonNull
    public final NativeAdView root;

    public AdMidleStyleBinding(@NonNull NativeAdView root) {
        this.root = root;
    }

    @NonNull
    public static AdMidleStyleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the root's XML layout params are dropped. The root must be a
        // NativeAdView, or the cast throws.
        View root = inflater.inflate(R.layout.ad_banner_style, null, false);
        return new AdMidleStyleBinding((NativeAdView) root);
    }
}
