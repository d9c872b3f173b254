package com.booster.clean.fast.master.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.booster.clean.fast.master.tool.R;

/**
 * Typed references into boost_phone_fragment: the scan icon and title, the back icon and the content
 * the finish animation replaces.
 */
public final class BoostPhoneFragmentBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final FrameLayout boostContent;

    @NonNull
    public final ImageView scanIcAnim;

    @NonNull
    public final ImageView cleanIcBack;

    @NonNull
    public final TextView scanDisplayTitle;

    /**
     * Private, so instances come only from bind, which has checked every child.
     */
    private BoostPhoneFragmentBinding(@NonNull FrameLayout root, @NonNull FrameLayout boostContent, @NonNull ImageView scanIcAnim,
                                @NonNull ImageView cleanIcBack, @NonNull TextView scanDisplayTitle) {
        this.root = root;
        this.boostContent = boostContent;
        this.scanIcAnim = scanIcAnim;
        this.cleanIcBack = cleanIcBack;
        this.scanDisplayTitle = scanDisplayTitle;
    }

    @NonNull
    public static BoostPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflated unattached so layout params resolve against parent, then added only on request.
        View root = inflater.inflate(R.layout.boost_phone_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Stops at the first missing child and names it in the exception.
     */
    @NonNull
    public static BoostPhoneFragmentBinding bind(@NonNull View view) {
        // id tracks the child being looked for, so the message names the first one missing. For
        // example, it names scan_ic_anim when boost_content exists.
        int id = R.id.boost_content;
        FrameLayout boostContent = ViewBindings.findChildViewById(view, R.id.boost_content);
        if (boostContent != null) {
            id = R.id.scan_ic_anim;
            ImageView scanIcAnim = ViewBindings.findChildViewById(view, R.id.scan_ic_anim);
            if (scanIcAnim != null) {
                id = R.id.clean_ic_back;
                ImageView cleanIcBack = ViewBindings.findChildViewById(view, R.id.clean_ic_back);
                if (cleanIcBack != null) {
                    id = R.id.scan_display_title;
                    TextView scanDisplayTitle = ViewBindings.findChildViewById(view, R.id.scan_display_title);
                    if (scanDisplayTitle != null) {
                        // The root itself must be a FrameLayout. Another root type throws
                        // ClassCastException, not the NullPointerException below.
                        return new BoostPhoneFragmentBinding((FrameLayout) view, boostContent, scanIcAnim, cleanIcBack, scanDisplayTitle);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
