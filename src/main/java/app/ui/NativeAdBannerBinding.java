/*
 * Inflates the banner-style native ad layout and checks that its action button, body, headline and
 * image exist before wrapping the root as a NativeAdView. Only the root is kept; the four children
 * are checked and then dropped. viewType is fixed at 0 by inflate and does not change which view
 * getAdView returns.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import binding.ViewFinder;

import com.booster.clean.fast.master.tool.R;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdBannerBinding {
    public final int viewType;
    @NonNull
    public final NativeAdView adView;

    public NativeAdBannerBinding(@NonNull NativeAdView rootView, @NonNull Button action,
                                  @NonNull TextView body, @NonNull TextView headline,
                                  @NonNull ImageView img, int viewType) {
        this.viewType = viewType;
        // Both branches assign the same root, which keeps the final field assigned on every path.
        switch (viewType){
            default:
                this.adView = rootView;
                break;
            case 1:
                this.adView = rootView;
        }

    }

    public static NativeAdBannerBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent) {
        // Inflated unattached and added by hand, so root is always the inflated view and the
        // NativeAdView cast applies to it; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.ad_banner_style, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Each id assignment comes before its lookup, so the exception names the first missing
        // child.
        int id = R.id.native_id_action;
        Button action = (Button) ViewFinder.findChildViewById(root, R.id.native_id_action);
        if (action != null) {
            id = R.id.native_id_body;
            TextView body = (TextView) ViewFinder.findChildViewById(root, R.id.native_id_body);
            if (body != null) {
                id = R.id.native_id_headline;
                TextView headline = (TextView) ViewFinder.findChildViewById(root, R.id.native_id_headline);
                if (headline != null) {
                    id = R.id.native_id_img;
                    ImageView img = (ImageView) ViewFinder.findChildViewById(root, R.id.native_id_img);
                    if (img != null) {

                        return new NativeAdBannerBinding((NativeAdView) root, action, body, headline, img,0);
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }


    @NonNull
    public NativeAdView getAdView() {
        switch (viewType) {
            default:
                return adView;
            case 1:

                return adView;
        }
    }
}
