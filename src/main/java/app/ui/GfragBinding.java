package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.ViewFinder;

import com.booster.clean.fast.master.tool.R;

import app.widget.ActionView;

/**
 * Typed references into the recommend dialog's layout (recomond_dialog): the close icon and the
 * action button. GoOnDialog and RecommendDialog both show it.
 */
public final class GfragBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ActionView button;

    public GfragBinding(@NonNull LinearLayout root, @NonNull ImageView closeIcon, @NonNull ActionView button) {
        this.root = root;
        this.closeIcon = closeIcon;
        this.button = button;
    }

    @NonNull
    public static GfragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so layout params resolve against parent. The row is added by hand
        // only when asked.
        View root = inflater.inflate(R.layout.recomond_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GfragBinding bind(@NonNull View view) {
        // id always holds the view being looked up, so the exception names the first one missing.
        int id = R.id.close_icon;
        ImageView closeIcon = ViewFinder.findChildViewById(view, id);
        if (closeIcon != null) {
            id = R.id.button;
            ActionView button = ViewFinder.findChildViewById(view, id);
            if (button != null) {
                // The layout's root must be a LinearLayout, or this cast throws ClassCastException
                // instead.
                return new GfragBinding((LinearLayout) view, closeIcon, button);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
