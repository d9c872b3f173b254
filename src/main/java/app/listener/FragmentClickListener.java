/*
 * Handles clicks for eleven screens and dialogs from one listener class, with kind set by the
 * constructor and target holding the object to act on. Branches dismiss dialogs, close pages, log
 * Fast_back_click analytics events around clean actions, and hand the app manager's package list
 * to the shared UninstallMonitor while registering for package-removed broadcasts. Others pass a
 * fast-clean scan result on to the clean screen, gate a VPN connect behind the connection state
 * and an ad, or open a store details page. The uninstall branch writes static UninstallMonitor
 * state, so its steps must run in the order shown.
 */
package app.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import com.booster.clean.fast.master.tool.R;
import com.ralrobex.all.FastApp;
import com.ralrobex.all.RootActivity2;
import com.ralrobex.all.manager.CleanManager;
import com.ralrobex.all.page.GFragment;
import com.ralrobex.all.page.appm.AppManagerFragment;
import com.ralrobex.all.page.appm.ScanAppFragment;
import com.ralrobex.all.page.appm.UninstallOpFragment;
import com.ralrobex.all.page.clean.CleanFragment;
import com.ralrobex.all.page.clean.FastCleanFragment;
import com.ralrobex.all.page.cl.batt.BatteryFragment;
import com.ralrobex.all.page.connection.VPNFragment;
import com.ralrobex.all.page.phoneboost.BoostPhoneFragment;
import com.ralrobex.all.page.setting.SettingFragment;
import com.github.shadowsocks.bg.BaseService;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.ConcurrentHashMap;

import app.util.UninstallMonitor;
import app.appmanager.PackageRemovedCallback;
import app.appmanager.PackageAddedCallback;
import app.clean.scan.FastCleanViewModel;
import kotlin.jvm.internal.Intrinsics;
import model.AppInfo;
import vpn.VpnConnectCallback;

public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Values 0 to 9 select their own case; 10, set only for SettingFragment, and any other value
     * fall to the default branch.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View it) {
        switch (this.kind) {
            case 0: {
                AccessDialog dialog = (AccessDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Only dismisses; no callback runs.
                dialog.dismiss();
                return;
            }
            case 1: {
                GFragment fragment = (GFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.closePage();
                return;
            }
            case 2: {
                AppManagerFragment fragment = (AppManagerFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Callbacks and pending packages are stored in static UninstallMonitor fields
                // before the receiver is registered and uninstallPending runs, so they are in
                // place before any removal broadcast is delivered. A later click overwrites both
                // callbacks with ones bound to the newer fragment.
                UninstallMonitor monitor = UninstallMonitor.INSTANCE;
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity.
                Context appCtx = fragment.requireActivity();
                Iterable pend = fragment.getPkgs();
                PackageRemovedCallback removedCallback = new PackageRemovedCallback(fragment);
                PackageAddedCallback addedCallback = new PackageAddedCallback(fragment);
                Intrinsics.checkNotNullParameter(pend, "pkgs");
                UninstallMonitor.uninstallCallback = removedCallback;
                UninstallMonitor.onStoppedCallback = addedCallback;
                // Each AppInfo's key maps to its value; a key already present is replaced, and
                // ConcurrentHashMap throws NullPointerException on a null key or value.
                for (AppInfo info : (Iterable<AppInfo>) pend) {
                    ((ConcurrentHashMap) UninstallMonitor.pendingPackages).put(info.key, info.value);
                }
                BroadcastReceiver broadcastReceiver = UninstallMonitor.receiver;
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.intent.action.PACKAGE_REMOVED");
                // An intent with data matches only a filter that lists its scheme; removal
                // broadcasts carry a package: URI, so without this scheme the receiver would get
                // nothing.
                filter.addDataScheme("package");
                appCtx.registerReceiver(broadcastReceiver, filter);
                monitor.uninstallPending(appCtx);
                return;
            }
            case 3: {
                ScanAppFragment fragment = (ScanAppFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Bundle bundle = new Bundle();
                // Key app identifies this screen in the shared Fast_back_click event, and logging
                // happens before onCleanClicked.
                bundle.putString("Key", "app");
                FirebaseAnalytics.getInstance(FastApp.getApp()).logEvent("Fast_back_click", bundle);
                Log.e("FBEvent", "<<<Fast_back_click>>>======" + bundle);
                fragment.onCleanClicked();
                return;
            }
            case 4: {
                UninstallOpFragment fragment = (UninstallOpFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Bundle bundle2 = new Bundle();
                // Uses the same speed key as the BoostPhoneFragment branch, so the two screens log
                // identical events.
                bundle2.putString("Key", "speed");
                FirebaseAnalytics.getInstance(FastApp.getApp()).logEvent("Fast_back_click", bundle2);
                Log.e("FBEvent", "<<<Fast_back_click>>>======" + bundle2);
                // The flag is set before onCleanClicked so that call sees the fast-clean request.
                fragment.setFastCleanRequested(true);
                fragment.onCleanClicked();
                return;
            }
            case 5: {
                CleanFragment fragment = (CleanFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.onCleanClicked();
                return;
            }
            case 6: {
                FastCleanFragment fragment = (FastCleanFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FastCleanViewModel fastCleanViewModel = fragment.getViewModel();
                if (fastCleanViewModel != null) {
                    // Copies the view model's current scan result into the static
                    // CleanManager.scanResult before navigating to the clean screen.
                    CleanManager.scanResult = fastCleanViewModel.getScanResult().get();
                    NavController controller = NavHostFragment.findNavController(fragment);
                    // The builder is passed to nav.NavOptionsSetup.prepare before setPopUpTo, so
                    // the pop-up setting below overrides any that prepare set.
                    NavOptions.Builder builder = new NavOptions.Builder();
                    // Pops up to home, not inclusive, so home itself stays on the back stack.
                    nav.NavOptionsSetup.prepare(builder);
                    builder.setPopUpTo(R.id.navigation_home, false);
                    NavOptions navOptions = builder.build();
                    // Passes no arguments; the scan result travels through the static field set
                    // above.
                    controller.navigate(R.id.cleanFragment, null, navOptions);
                    return;
                }
                // A null view model means it was never initialized; the helper throws, and throw
                // null is unreachable.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            case 7: {
                BatteryFragment fragment = (BatteryFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Bundle bundle3 = new Bundle();
                bundle3.putString("Key", "battery");
                FirebaseAnalytics.getInstance(FastApp.getApp()).logEvent("Fast_back_click", bundle3);
                Log.e("FBEvent", "<<<Fast_back_click>>>======" + bundle3);
                // Logs with Key battery before starting the clean.
                fragment.onCleanClicked();
                return;
            }
            case 8: {
                VPNFragment fragment = (VPNFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                LiveData state = RootActivity2.connectionState;
                // Connect is allowed only while the state is neither Connecting nor Stopping. For
                // example, a Connecting state skips the ad and shows the vpn_work_tips toast
                // instead.
                if (state.getValue() != BaseService.State.Connecting
                        && state.getValue() != BaseService.State.Stopping) {
                    // If showAd returns false, the app pops back to the home destination and keeps
                    // home on the stack; if it returns true, the branch ends with no further work
                    // here.
                    if (!fragment.getRootActivity().adHelper.showAd(fragment.getRootActivity(), new VpnConnectCallback(fragment))) {
                        NavHostFragment.findNavController(fragment).popBackStack(R.id.navigation_home, false);
                        return;
                    }
                    return;
                }
                String alert = fragment.getString(R.string.vpn_work_tips);
                Intrinsics.checkNotNullExpressionValue(alert, "getString(R.string.vpn_work_tips)");
                // Duration 0 is Toast.LENGTH_SHORT, shown with the application context.
                Toast.makeText(FastApp.getApp(), alert, 0).show();
                return;
            }
            case 9: {
                BoostPhoneFragment fragment = (BoostPhoneFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Bundle bundle4 = new Bundle();
                bundle4.putString("Key", "speed");
                FirebaseAnalytics.getInstance(FastApp.getApp()).logEvent("Fast_back_click", bundle4);
                Log.e("FBEvent", "<<<Fast_back_click>>>======" + bundle4);
                // Same order as the UninstallOpFragment branch: the flag is set first, then
                // onCleanClicked runs.
                fragment.setFastCleanRequested(true);
                fragment.onCleanClicked();
                return;
            }
            default: {
                SettingFragment fragment = (SettingFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                try {
                    // The intent is limited to the com.android.vending package; if no such
                    // activity exists, startActivity throws, the exception is swallowed and the
                    // click does nothing.
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.booster.clean.fast.master.tool"));
                    intent.setPackage("com.android.vending");
                    fragment.startActivity(intent);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            }
        }
    }

    /**
     * Each constructor fixes kind for its argument type; SettingFragment gets 10, which the
     * default branch handles.
     */
    public FragmentClickListener(AccessDialog baseDialog) {
        this.kind = 0;
        this.target = baseDialog;
    }

    public FragmentClickListener(SettingFragment settingFragment) {
        this.kind = 10;
        this.target = settingFragment;
    }

    public FragmentClickListener(BoostPhoneFragment boostPhoneFragment) {
        this.kind = 9;
        this.target = boostPhoneFragment;
    }

    public FragmentClickListener(VPNFragment vPNFragment) {
        this.kind = 8;
        this.target = vPNFragment;
    }

    public FragmentClickListener(BatteryFragment batteryFragment) {
        this.kind = 7;
        this.target = batteryFragment;
    }

    public FragmentClickListener(FastCleanFragment fastCleanFragment) {
        this.kind = 6;
        this.target = fastCleanFragment;
    }

    public FragmentClickListener(CleanFragment cleanFragment) {
        this.kind = 5;
        this.target = cleanFragment;
    }

    public FragmentClickListener(UninstallOpFragment uninstallOpFragment) {
        this.kind = 4;
        this.target = uninstallOpFragment;
    }

    public FragmentClickListener(ScanAppFragment scanAppFragment) {
        this.kind = 3;
        this.target = scanAppFragment;
    }

    public FragmentClickListener(AppManagerFragment appManagerFragment) {
        this.kind = 2;
        this.target = appManagerFragment;
    }

    public FragmentClickListener(GFragment gFragment) {
        this.kind = 1;
        this.target = gFragment;
    }
}
