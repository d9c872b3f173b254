package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.booster.clean.fast.master.tool.R;

/**
 * The view a native ad is shown in on the result page (ad_content); only its root is read.
 */
public final class AdContentBinding {
    @NonNull
    public final FrameLayout root;

    private AdContentBinding(@NonNull FrameLayout root) {
        this.root = root;
    }

    @NonNull
    public static AdContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the call returns this layout's root; with attachToParent true,
        // parent must not be null.
        View root = inflater.inflate(R.layout.ad_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdContentBinding bind(@NonNull View view) {
        // Throws ClassCastException if the view is not a FrameLayout.
        return new AdContentBinding((FrameLayout) view);
    }
}
