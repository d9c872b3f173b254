package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.widget.ActionView;
import app.widget.PhoneStateView;

import com.booster.clean.fast.master.tool.R;

/**
 * Typed references into end_fragment, the result page: its header (back, titles, icon,
 * background), the phone-state panel, the ad container and the entries with their action views.
 */
public final class EndBinding {
    @NonNull
    public final View root;
    @NonNull
    public final View colorBg;
    @NonNull
    public final ImageView endIcBack;
    @NonNull
    public final TextView endBackTitle;
    @NonNull
    public final View endResultItem;
    @NonNull
    public final ImageView endIcon;
    @NonNull
    public final TextView endDisTitle;
    @NonNull
    public final TextView endHintTitle;
    @NonNull
    public final PhoneStateView endPhoneState;
    @NonNull
    public final FrameLayout endAdContent;
    @NonNull
    public final View endVItem;
    @NonNull
    public final ActionView boosterV;
    @NonNull
    public final View endBoosterItem;
    @NonNull
    public final ImageView iconBooster;
    @NonNull
    public final ActionView boosterAction;
    @NonNull
    public final View endItemClean;
    @NonNull
    public final ImageView iconClean;
    @NonNull
    public final ActionView cleanAction;
    @NonNull
    public final View endBatteryItem;
    @NonNull
    public final ActionView saverAction;
    @NonNull
    public final View endLargefileItem;
    @NonNull
    public final ActionView fileAction;
    @NonNull
    public final View endUninstallItem;
    @NonNull
    public final ActionView uninstallAction;

    /**
     * Every lookup runs here in field order, so a missing view throws when the page binds, not
     * when it is first used.
     */
    private EndBinding(@NonNull View root) {
        this.root = root;
        this.colorBg = find(root, R.id.color_bg);
        this.endIcBack = find(root, R.id.end_ic_back);
        this.endBackTitle = find(root, R.id.end_back_title);
        this.endResultItem = find(root, R.id.end_result_item);
        this.endIcon = find(root, R.id.end_icon);
        this.endDisTitle = find(root, R.id.end_dis_title);
        this.endHintTitle = find(root, R.id.end_hint_title);
        this.endPhoneState = find(root, R.id.end_phone_state);
        this.endAdContent = find(root, R.id.end_ad_content);
        this.endVItem = find(root, R.id.end_v_item);
        this.boosterV = find(root, R.id.booster_v);
        this.endBoosterItem = find(root, R.id.end_booster_item);
        this.iconBooster = find(root, R.id.icon_booster);
        this.boosterAction = find(root, R.id.booster_action);
        this.endItemClean = find(root, R.id.end_item_clean);
        this.iconClean = find(root, R.id.icon_clean);
        this.cleanAction = find(root, R.id.clean_action);
        this.endBatteryItem = find(root, R.id.end_battery_item);
        this.saverAction = find(root, R.id.saver_action);
        this.endLargefileItem = find(root, R.id.end_largefile_item);
        this.fileAction = find(root, R.id.file_action);
        this.endUninstallItem = find(root, R.id.end_uninstall_item);
        this.uninstallAction = find(root, R.id.uninstall_action);
    }

    /**
     * Names the first missing child in the exception (PhoneInfoPanelBinding uses it too).
     */
    static <T extends View> T find(View root, int id) {
        // Searches the children of root, so an id on root itself is not matched.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @NonNull
    public static EndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the call returns this layout's root; with attachToParent true,
        // parent must not be null.
        View root = inflater.inflate(R.layout.end_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EndBinding bind(@NonNull View view) {
        // There is no cast, so the root may be any View.
        return new EndBinding(view);
    }
}
