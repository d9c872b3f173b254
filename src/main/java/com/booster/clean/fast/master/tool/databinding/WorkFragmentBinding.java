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
 * Typed references into work_fragment: the scan icon and title, the back icon and the content
 * the finish animation replaces.
 */
public final class WorkFragmentBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final FrameLayout workContent;

    @NonNull
    public final ImageView scanIcAnim;

    @NonNull
    public final ImageView scanIcBack;

    @NonNull
    public final TextView scanDisplayTitle;

    /**
     * Private, so instances come only from bind, which has checked all four children.
     */
    private WorkFragmentBinding(@NonNull FrameLayout root, @NonNull FrameLayout workContent, @NonNull ImageView scanIcAnim,
                                @NonNull ImageView scanIcBack, @NonNull TextView scanDisplayTitle) {
        this.root = root;
        this.workContent = workContent;
        this.scanIcAnim = scanIcAnim;
        this.scanIcBack = scanIcBack;
        this.scanDisplayTitle = scanDisplayTitle;
    }

    @NonNull
    public static WorkFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflated unattached so layout params resolve against parent, then added only on request.
        View root = inflater.inflate(R.layout.work_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Stops at the first missing child and names it in the exception.
     */
    @NonNull
    public static WorkFragmentBinding bind(@NonNull View view) {
        // id tracks the child being looked for, so the message names the first one missing. For
        // example, it names scan_ic_back when the first two exist.
        int id = R.id.work_content;
        FrameLayout workContent = ViewBindings.findChildViewById(view, R.id.work_content);
        if (workContent != null) {
            id = R.id.scan_ic_anim;
            ImageView scanIcAnim = ViewBindings.findChildViewById(view, R.id.scan_ic_anim);
            if (scanIcAnim != null) {
                id = R.id.scan_ic_back;
                ImageView scanIcBack = ViewBindings.findChildViewById(view, R.id.scan_ic_back);
                if (scanIcBack != null) {
                    id = R.id.scan_display_title;
                    TextView scanDisplayTitle = ViewBindings.findChildViewById(view, R.id.scan_display_title);
                    if (scanDisplayTitle != null) {
                        // The root must be a FrameLayout. Another root type throws
                        // ClassCastException rather than the NullPointerException below.
                        return new WorkFragmentBinding((FrameLayout) view, workContent, scanIcAnim, scanIcBack, scanDisplayTitle);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
