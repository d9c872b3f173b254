package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.ViewFinder;

import com.booster.clean.fast.master.tool.R;

/**
 * Typed references into the launch screen's layout (launch_fragment): the progress bar, the % label
 * that slides with it, and the guide button.
 */
public final class LaunchFragmentBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ProgressBar fcPg;

    @NonNull
    public final FrameLayout fcFloatPg;

    @NonNull
    public final TextView fcFloatText;

    @NonNull
    public final Button guideBtn;

    /**
     * The constructor does no checks; bind is what verifies that each view exists.
     */
    public LaunchFragmentBinding(@NonNull LinearLayout root, @NonNull ProgressBar fcPg, @NonNull FrameLayout fcFloatPg,
                                 @NonNull TextView fcFloatText, @NonNull Button guideBtn) {
        this.root = root;
        this.fcPg = fcPg;
        this.fcFloatPg = fcFloatPg;
        this.fcFloatText = fcFloatText;
        this.guideBtn = guideBtn;
    }

    @NonNull
    public static LaunchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the call returns this layout's root; with attachToParent true,
        // parent must not be null.
        View root = inflater.inflate(R.layout.launch_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LaunchFragmentBinding bind(@NonNull View view) {
        // id follows the lookup in progress, so the exception at the end names the first view that
        // came back null.
        int id = R.id.fc_pg;
        ProgressBar fcPg = ViewFinder.findChildViewById(view, id);
        if (fcPg != null) {
            id = R.id.fc_float_pg;
            FrameLayout fcFloatPg = ViewFinder.findChildViewById(view, id);
            if (fcFloatPg != null) {
                id = R.id.fc_float_text;
                TextView fcFloatText = ViewFinder.findChildViewById(view, id);
                if (fcFloatText != null) {
                    id = R.id.guide_btn;
                    Button guideBtn = ViewFinder.findChildViewById(view, id);
                    if (guideBtn != null) {
                        // Throws ClassCastException if the root of launch_fragment is not a
                        // LinearLayout.
                        return new LaunchFragmentBinding((LinearLayout) view, fcPg, fcFloatPg, fcFloatText, guideBtn);
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
