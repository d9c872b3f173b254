/*
 * Handles clicks on the end screen by position: 0 goes back, while 1, 2 and any other value each
 * move forward to another target. The forward branches log Fast_result_click with a Key naming the
 * target and try the activity's result ad with a callback bound to the fragment. When show returns
 * false, each falls back to navigateByCode with its own code. The back branch logs Fast_back_click
 * instead and uses the back ad, guarded by the fragment's pendingAdFlag. Branch 2 also requires
 * storage access first.
 */
package app.fragment;

import android.app.Activity;
import android.app.AppOpsManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.ralrobex.all.FastApp;
import com.ralrobex.all.page.EndFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.core.content.ContextCompat;

import clean.CleanState;
import kotlin.jvm.internal.Intrinsics;

public final class ResultClickListener implements View.OnClickListener {
    public final int position;
    public final EndFragment fragment;

    public ResultClickListener(EndFragment endFragment, int i) {
        this.position = i;
        this.fragment = endFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.position) {
            case 0:
                EndFragment endFragment = this.fragment;
                // Throws if the fragment is null; each branch repeats this check for its own
                // local.
                Intrinsics.checkNotNullParameter(endFragment, "this$0");
                Bundle bundle = new Bundle();
                // The back event carries Key "result", which names the screen being left rather
                // than a target.
                bundle.putString("Key", "result");
                FirebaseAnalytics.getInstance(FastApp.getApp()).logEvent("Fast_back_click", bundle);
                Log.e("FBEvent", "<<<Fast_back_click>>>======" + bundle);
                // The back ad is shown only when none is pending and one is loaded; the flag
                // records what show returned, so a second tap while it is up does nothing. An ad
                // that does not show pops the back stack at once.
                if (!endFragment.pendingAdFlag && endFragment.getRootActivity().backAd.isLoaded()) {
                    endFragment.pendingAdFlag = endFragment.getRootActivity().backAd.show(endFragment.getRootActivity(), new EndPopBackLambda(endFragment));
                    if (!endFragment.pendingAdFlag) NavHostFragment.findNavController(endFragment).navigateUp();
                    return;
                } else if (endFragment.pendingAdFlag) {
                    return;
                } else {
                    // No ad is pending and none is loaded, so navigateUp returns to the previous
                    // destination without an ad.
                    NavHostFragment.findNavController(endFragment).navigateUp();
                    return;
                }
            case 1:
                EndFragment endFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(endFragment2, "this$0");
                Bundle bundle2 = new Bundle();
                bundle2.putString("Key", "battery");
                FirebaseAnalytics.getInstance(FastApp.getApp()).logEvent("Fast_result_click", bundle2);
                Log.e("FBEvent", "<<<Fast_result_click>>>======" + bundle2);
                // A shown ad ends the click; otherwise code 4 navigates at once with second
                // argument 0.
                if (endFragment2.getRootActivity().resultAd.show(endFragment2.getRootActivity(), new EndNotifyLambda(endFragment2))) {
                    return;
                }
                endFragment2.navigateByCode(4, 0L);
                return;
            case 2:
                EndFragment endFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(endFragment3, "this$0");
                Bundle bundle3 = new Bundle();
                bundle3.putString("Key", "clean");
                FirebaseAnalytics.getInstance(FastApp.getApp()).logEvent("Fast_result_click", bundle3);
                Log.e("FBEvent", "<<<Fast_result_click>>>======" + bundle3);
                Activity activity = endFragment3.requireActivity();
                // Access counts as granted in two cases: on API 30 and above when the all-files
                // app op mode is 0 (MODE_ALLOWED), and below that when READ_EXTERNAL_STORAGE is
                // granted (0).
                if (!(Build.VERSION.SDK_INT >= 30 ? activity.getSystemService(AppOpsManager.class).unsafeCheckOpNoThrow("android:manage_external_storage", activity.getApplicationInfo().uid, activity.getPackageName()) == 0 : ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == 0)) {
                    // Without storage access nothing is navigated; storage access is requested and
                    // the clean state is marked as waiting for permission.
                    endFragment3.getRootActivity().requestStorageAccess();
                    ((CleanState) endFragment3.cleanSources.getValue()).pendingPermission = true;
                    return;
                } else if (endFragment3.getRootActivity().resultAd.show(endFragment3.getRootActivity(), new EndFastCleanLambda(endFragment3))) {
                    return;
                } else {
                    endFragment3.navigateByCode(2, 0L);
                    return;
                }
            // Any position other than 0, 1 and 2, for example 3 or 7, takes this branch and acts
            // as the "app" button.
            default:
                EndFragment endFragment4 = this.fragment;
                Intrinsics.checkNotNullParameter(endFragment4, "this$0");
                Bundle bundle4 = new Bundle();
                bundle4.putString("Key", "app");
                FirebaseAnalytics.getInstance(FastApp.getApp()).logEvent("Fast_result_click", bundle4);
                Log.e("FBEvent", "<<<Fast_result_click>>>======" + bundle4);
                if (endFragment4.getRootActivity().resultAd.show(endFragment4.getRootActivity(), new EndHomeLambda(endFragment4))) {
                    return;
                }
                // Fallback code 9 is used when no result ad is shown.
                endFragment4.navigateByCode(9, 0L);
                return;
        }
    }
}
