package views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.ViewFinder;

import com.booster.clean.fast.master.tool.R;

/**
 * Typed references into the web page layout (fragment_web): the back button, the progress bar and
 * the WebView. kind only records the value passed in.
 */
public final class FragmentBinding {
    public final int kind;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final WebView webView;

    public FragmentBinding(@NonNull LinearLayout root, @NonNull ImageView backButton, @NonNull ProgressBar progress,
                           @NonNull WebView webView, int kind) {
        this.kind = kind;
        this.root = root;
        this.backButton = backButton;
        this.progress = progress;
        this.webView = webView;
    }

    @NonNull
    public static FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attach false and added by hand, so bind gets the layout root, not
        // the parent. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBinding bind(@NonNull View view) {
        // id always holds the view being looked up, so the exception names the first view that is
        // missing.
        int id = R.id.back_button;
        ImageView backButton = ViewFinder.findChildViewById(view, id);
        if (backButton != null) {
            id = R.id.progress;
            ProgressBar progress = ViewFinder.findChildViewById(view, id);
            if (progress != null) {
                id = R.id.web_view;
                WebView webView = ViewFinder.findChildViewById(view, id);
                if (webView != null) {
                    // The root must be a LinearLayout or the cast throws ClassCastException.
                    // Bindings made here always have kind 0.
                    return new FragmentBinding((LinearLayout) view, backButton, progress, webView, 0);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
