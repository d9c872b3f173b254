package com.booster.clean.fast.master.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.booster.clean.fast.master.tool.R;

/**
 * Typed references into clean_fragment, whose root FrameLayout is also the container.
 */
public final class CleanFragmentBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final FrameLayout cleanContent;

    @NonNull
    public final ImageView cleanIcBack;

    @NonNull
    public final FrameLayout container;

    /**
     * Private, so instances come only from bind after both children are found.
     */
    private CleanFragmentBinding(@NonNull FrameLayout root, @NonNull FrameLayout cleanContent,
                                 @NonNull ImageView cleanIcBack, @NonNull FrameLayout container) {
        this.root = root;
        this.cleanContent = cleanContent;
        this.cleanIcBack = cleanIcBack;
        this.container = container;
    }

    @NonNull
    public static CleanFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Inflated unattached so layout params resolve against parent, then added only on request.
        View root = inflater.inflate(R.layout.clean_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Stops at the first missing child and names it in the exception.
     */
    @NonNull
    public static CleanFragmentBinding bind(@NonNull View view) {
        // id tracks the child being looked for, so the exception names the first one missing.
        int id = R.id.clean_content;
        FrameLayout cleanContent = ViewBindings.findChildViewById(view, R.id.clean_content);
        if (cleanContent != null) {
            id = R.id.clean_ic_back;
            ImageView cleanIcBack = ViewBindings.findChildViewById(view, R.id.clean_ic_back);
            if (cleanIcBack != null) {
                // container is the root itself, so root and container refer to one view.
                FrameLayout container = (FrameLayout) view;
                return new CleanFragmentBinding((FrameLayout) view, cleanContent, cleanIcBack, container);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
