package com.booster.clean.fast.master.tool.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.booster.clean.fast.master.tool.R;

/**
 * Typed references into finish_anim_layout: the finish icon that plays page_in and its text.
 */
public final class FinishAnimLayoutBinding {
    @NonNull
    public final View root;

    @NonNull
    public final ImageView fastAnimIc;

    @NonNull
    public final TextView fastAnimContent;

    /**
     * Private, so instances come only from bind after both children are found.
     */
    private FinishAnimLayoutBinding(@NonNull View root, @NonNull ImageView fastAnimIc, @NonNull TextView fastAnimContent) {
        this.root = root;
        this.fastAnimIc = fastAnimIc;
        this.fastAnimContent = fastAnimContent;
    }

    /**
     * Stops at the first missing child and names it in the exception.
     */
    @NonNull
    public static FinishAnimLayoutBinding bind(@NonNull View view) {
        // id tracks the child being looked for, so the exception names the first one missing.
        int id = R.id.fast_anim_ic;
        ImageView fastAnimIc = ViewBindings.findChildViewById(view, R.id.fast_anim_ic);
        if (fastAnimIc != null) {
            id = R.id.fast_anim_content;
            TextView fastAnimContent = ViewBindings.findChildViewById(view, R.id.fast_anim_content);
            if (fastAnimContent != null) {
                // The root stays a plain View, so any root type is accepted without a cast.
                return new FinishAnimLayoutBinding(view, fastAnimIc, fastAnimContent);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
