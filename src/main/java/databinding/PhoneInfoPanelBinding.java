package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.booster.clean.fast.master.tool.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Typed references into phone_info_panel: the result page's state panel with two percentage
 * gauges, a status line and a label list.
 */
public final class PhoneInfoPanelBinding {
    @NonNull
    public final View root;
    @NonNull
    public final View primaryPanel;
    @NonNull
    public final TextView primaryTitle;
    @NonNull
    public final TextView primaryPercent;
    @NonNull
    public final LinearProgressIndicator primaryProgress;
    @NonNull
    public final View secondaryPanel;
    @NonNull
    public final TextView secondaryTitle;
    @NonNull
    public final TextView secondaryPercent;
    @NonNull
    public final LinearProgressIndicator secondaryProgress;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final ListView labelList;

    private PhoneInfoPanelBinding(@NonNull View root) {
        this.root = root;
        this.primaryPanel = find(root, R.id.primary_panel);
        this.primaryTitle = find(root, R.id.primary_title);
        this.primaryPercent = find(root, R.id.primary_percent);
        this.primaryProgress = find(root, R.id.primary_progress);
        this.secondaryPanel = find(root, R.id.secondary_panel);
        this.secondaryTitle = find(root, R.id.secondary_title);
        this.secondaryPercent = find(root, R.id.secondary_percent);
        this.secondaryProgress = find(root, R.id.secondary_progress);
        this.statusText = find(root, R.id.status_text);
        this.labelList = find(root, R.id.label_list);
    }

    /**
     * Names the first missing child in the exception.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @NonNull
    public static PhoneInfoPanelBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.phone_info_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhoneInfoPanelBinding bind(@NonNull View view) {
        return new PhoneInfoPanelBinding(view);
    }
}
