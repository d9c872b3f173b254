/*
 * Dispatches a click on the end screen by the position given at construction: 0, 1 or any other
 * value. Each branch tries the activity's result ad with a callback object bound to the fragment.
 * When show returns false, it navigates at once through navigateByCode with a branch-specific
 * code. Branch 1 and the default first log a Fast_result_click analytics event, and the default
 * also requires storage access before it goes on.
 */
package app.fragment;

import android.app.Activity;
import android.app.AppOpsManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.ralrobex.all.FastApp;
import com.ralrobex.all.page.EndFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.core.content.ContextCompat;

import clean.CleanState;
import kotlin.jvm.internal.Intrinsics;

public final class ResultActionListener implements View.OnClickListener {
    public final int position;
    public final EndFragment fragment;

    public ResultActionListener(EndFragment endFragment, int i) {
        this.position = i;
        this.fragment = endFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.position) {
            case 0:
                EndFragment endFragment = this.fragment;
                // Throws if the fragment is null. Branch 0 logs no analytics event.
                Intrinsics.checkNotNullParameter(endFragment, "this$0");
                // A true result ends the click here; false means no ad was shown, so code 6 is
                // used directly with second argument 0.
                if (endFragment.getRootActivity().resultAd.show(endFragment.getRootActivity(), new EndVpnLambda(endFragment))) {
                    return;
                }
                endFragment.navigateByCode(6, 0L);
                return;
            case 1:
                EndFragment endFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(endFragment2, "this$0");
                Bundle bundle = new Bundle();
                // The Key parameter tells the result buttons apart within the single
                // Fast_result_click event.
                bundle.putString("Key", "speed");
                FirebaseAnalytics.getInstance(FastApp.getApp()).logEvent("Fast_result_click", bundle);
                Log.e("FBEvent", "<<<Fast_result_click>>>======" + bundle);
                if (endFragment2.getRootActivity().resultAd.show(endFragment2.getRootActivity(), new EndAutoCleanLambda(endFragment2))) {
                    return;
                }
                endFragment2.navigateByCode(5, 0L);
                return;
            default:
                EndFragment endFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(endFragment3, "this$0");
                Bundle bundle2 = new Bundle();
                bundle2.putString("Key", "file");
                FirebaseAnalytics.getInstance(FastApp.getApp()).logEvent("Fast_result_click", bundle2);
                Log.e("FBEvent", "<<<Fast_result_click>>>======" + bundle2);
                Activity activity = endFragment3.requireActivity();
                // Access counts as granted in two cases: on API 30 and above when the all-files
                // app op mode is 0 (MODE_ALLOWED), and below that when READ_EXTERNAL_STORAGE is
                // granted (0). Any other mode takes the request branch.
                if (!(Build.VERSION.SDK_INT >= 30 ? activity.getSystemService(AppOpsManager.class).unsafeCheckOpNoThrow("android:manage_external_storage", activity.getApplicationInfo().uid, activity.getPackageName()) == 0 : ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == 0)) {
                    // Shows no ad and does no navigation: storage access is requested, the booster
                    // state is flagged as waiting for permission, and the click ends.
                    endFragment3.getRootActivity().requestStorageAccess();
                    ((CleanState) endFragment3.boosterSources.getValue()).pendingPermission = true;
                    return;
                } else if (endFragment3.getRootActivity().resultAd.show(endFragment3.getRootActivity(), new EndRateLambda(endFragment3))) {
                    return;
                } else {
                    endFragment3.navigateByCode(8, 0L);
                    return;
                }
        }
    }
}
