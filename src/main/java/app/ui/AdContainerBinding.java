/*
 * Holds the views of a native ad container: a FrameLayout root with a content LinearLayoutCompat,
 * a title and two images. bind looks up each child by ID in a fixed order and builds the holder
 * with viewType 0. The other two constructors take the same views in different argument orders and
 * fix viewType at 2 or 3. viewType does not change what getRoot returns.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.booster.clean.fast.master.tool.R;

public final class AdContainerBinding {
  public final int viewType;
  @NonNull public final FrameLayout root;

  @NonNull public final LinearLayoutCompat nativeAdContent;

  @NonNull public final TextView title;

  @NonNull public final ImageView adIcon;

  @NonNull public final ImageView nativeAdSponsor;

  @NonNull
  public FrameLayout getRoot() {
    switch (viewType)
    {
      default:
        return root;
      case 0:
        return root;
    }
  }

  /** adIcon and nativeAdSponsor under the names the app scan page reads them by. */
  @NonNull
  public ImageView getIcon() {
    return adIcon;
  }

  @NonNull
  public ImageView getBadge() {
    return nativeAdSponsor;
  }

  /**
   * Arguments run content, icon, title, sponsor; the other constructors differ only in this order
   * and in the viewType they fix.
   */
  public AdContainerBinding(@NonNull FrameLayout root, @NonNull LinearLayoutCompat nativeAdContent, @NonNull ImageView adIcon, @NonNull TextView title, @NonNull ImageView nativeAdSponsor, int viewType) {
    this.viewType = viewType;
    this.root = root;
    this.nativeAdContent = nativeAdContent;
    this.adIcon = adIcon;
    this.title = title;
    this.nativeAdSponsor = nativeAdSponsor;
  }


  /**
   * Same fields as the first constructor, but title comes before the icon and viewType is fixed at
   * 2.
   */
  public AdContainerBinding(@NonNull FrameLayout root, @NonNull LinearLayoutCompat nativeAdContent,  @NonNull TextView title,@NonNull ImageView adIcon, @NonNull ImageView nativeAdSponsor) {
    this.viewType = 2;
    this.root = root;
    this.nativeAdContent = nativeAdContent;
    this.title = title;
    this.adIcon = adIcon;
    this.nativeAdSponsor = nativeAdSponsor;

  }

  /**
   * Takes title first and the content layout last, and fixes viewType at 3.
   */
  public AdContainerBinding(@NonNull FrameLayout rootView,  @NonNull TextView title, @NonNull ImageView adIcon,
                            @NonNull ImageView nativeAdSponsor,@NonNull LinearLayoutCompat nativeAdContent) {
    this.viewType = 3;
    this.root = rootView;
    this.nativeAdContent = nativeAdContent;
    this.title = title;
    this.adIcon = adIcon;
    this.nativeAdSponsor = nativeAdSponsor;

  }

  /**
   * Binds a layout whose root is a FrameLayout holding native_ad_content, title, ad_icon and
   * native_ad_sponsor; stops at the first missing child and names it in the exception.
   */
  @NonNull
  public static AdContainerBinding bind(@NonNull View view) {
    // id is reassigned before each lookup, so a failed lookup leaves id on exactly that child; if
    // native_ad_content is absent, for example, the message carries its resource name.
    int id = R.id.native_ad_content;
    LinearLayoutCompat nativeAdContent = ViewBindings.findChildViewById(view, id);
    if (nativeAdContent != null) {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(view, id);
      if (title != null) {
        id = R.id.ad_icon;
        ImageView adIcon = ViewBindings.findChildViewById(view, id);
        if (adIcon != null) {
          id = R.id.native_ad_sponsor;
          ImageView nativeAdSponsor = ViewBindings.findChildViewById(view, id);
          if (nativeAdSponsor != null) {
            // The cast expects the bound view to be a FrameLayout; any other root type throws
            // ClassCastException here.
            return new AdContainerBinding((FrameLayout) view, nativeAdContent, adIcon, title, nativeAdSponsor, 0);
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

}
