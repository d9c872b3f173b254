/*
 * Holds the root LinearLayout, button and icon of a small card layout; bind finds the button, then
 * the icon, and builds the holder with viewType 0.
 */
package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import binding.ViewFinder;

import com.booster.clean.fast.master.tool.R;

public final class CardBinding {
    public final int viewType;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final Button button;
    @NonNull
    public final ImageView icon;

    public CardBinding(@NonNull LinearLayout root, @NonNull Button button, @NonNull ImageView icon,int viewType) {
        this.viewType = viewType;
        // Every branch assigns the same three fields, so viewType only records the caller's value.
        switch (viewType){
            default:

                this.root = root;
                this.button = button;
                this.icon = icon;
                break;
            case 1:
                this.root = root;
                this.button = button;
                this.icon = icon;
        }
    }

    /** Binds the dialog layouts (access_dialog, secure_dialog): a LinearLayout root with the button and the icon. */
    @NonNull
    public static CardBinding bind(@NonNull View view) {
        // id tracks the lookup in progress, so the exception below names the button if it is
        // missing and the icon otherwise.
        int id = R.id.button;
        Button button = ViewFinder.findChildViewById(view, id);
        if (button != null) {
            id = R.id.icon;
            ImageView icon = ViewFinder.findChildViewById(view, id);
            if (icon != null) {
                // The cast expects the bound view to be a LinearLayout.
                return new CardBinding((LinearLayout) view, button, icon, 0);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
