package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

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

    /**
     * Lookups run in field order through EndBinding.find, so a missing id throws here and names
     * the first view that is absent.
     */
    private PhoneInfoPanelBinding(@NonNull View root) {
        this.root = root;
        this.primaryPanel = EndBinding.find(root, R.id.primary_panel);
        this.primaryTitle = EndBinding.find(root, R.id.primary_title);
        this.primaryPercent = EndBinding.find(root, R.id.primary_percent);
        // A view of another class assigned here fails with ClassCastException, not with the
        // missing-view message.
        this.primaryProgress = EndBinding.find(root, R.id.primary_progress);
        this.secondaryPanel = EndBinding.find(root, R.id.secondary_panel);
        this.secondaryTitle = EndBinding.find(root, R.id.secondary_title);
        this.secondaryPercent = EndBinding.find(root, R.id.secondary_percent);
        this.secondaryProgress = EndBinding.find(root, R.id.secondary_progress);
        this.statusText = EndBinding.find(root, R.id.status_text);
        this.labelList = EndBinding.find(root, R.id.label_list);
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
        // There is no cast, so the root may be any View.
        return new PhoneInfoPanelBinding(view);
    }
}
