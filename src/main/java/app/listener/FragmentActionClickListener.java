/*
 * Dispatches clicks for eight screens and dialogs from one listener class, with kind fixed by
 * whichever constructor built it and target holding the object to act on. Depending on kind,
 * onClick fires a dialog's timeout callback, navigates up, logs a Fast_back_click analytics event
 * tagged with a screen key, starts a clean action, calls a VPN fragment's launcher, or toggles the
 * checked state of every big-file row together with the header checkbox. Each branch returns or
 * throws, so no case falls through to the next.
 */
package app.listener;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.all.FastApp;
import com.ralrobex.all.page.WebFragment;
import com.ralrobex.all.page.appm.AppManagerFragment;
import com.ralrobex.all.page.clean.FastCleanFragment;
import com.ralrobex.all.page.cl.bigfile.BigFileFragment;
import com.ralrobex.all.page.cl.bigfile.ScanBigFileFragment;
import com.ralrobex.all.page.connection.VPNFragment;
import com.ralrobex.all.page.newp.WorkFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

import bigfile.BigFileItem;
import kotlin.jvm.internal.Intrinsics;
import app.ui.BigFileBinding;

public final class FragmentActionClickListener implements View.OnClickListener {
    /**
     * Values 0 to 6 select their own case; 7, and any other value, reaches the default branch,
     * which casts target to WorkFragment.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View it) {
        boolean isChecked;
        switch (this.kind) {
            case 0:
                FastSecurityDialog dialog = (FastSecurityDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // The callback returned by getOnTimeout runs before the dialog is closed.
                dialog.getOnTimeout().invoke();
                dialog.dismiss();
                return;
            case 1:
                WebFragment webFragment = (WebFragment) this.target;
                Intrinsics.checkNotNullParameter(webFragment, "this$0");
                // Returns to the previous destination in the web fragment's navigation graph.
                NavHostFragment.findNavController(webFragment).navigateUp();
                return;
            case 2:
                AppManagerFragment appManagerFragment = (AppManagerFragment) this.target;
                Intrinsics.checkNotNullParameter(appManagerFragment, "this$0");
                Bundle bundle = new Bundle();
                bundle.putString("Key", "app");
                // The event name is shared with the clean and scan-big-file branches, and only the
                // Key value (app, clean, file) tells them apart. Here the event is logged before
                // onCleanClicked, while the clean branch logs after it.
                FirebaseAnalytics.getInstance(FastApp.getApp()).logEvent("Fast_back_click", bundle);
                // Log.e echoes the same bundle to logcat under the FBEvent tag.
                Log.e("FBEvent", "<<<Fast_back_click>>>======" + bundle);
                appManagerFragment.onCleanClicked();
                return;
            case 3:
                FastCleanFragment fastCleanFragment = (FastCleanFragment) this.target;
                Intrinsics.checkNotNullParameter(fastCleanFragment, "this$0");
                fastCleanFragment.onCleanClicked();
                Bundle bundle2 = new Bundle();
                bundle2.putString("Key", "clean");
                FirebaseAnalytics.getInstance(FastApp.getApp()).logEvent("Fast_back_click", bundle2);
                Log.e("FBEvent", "<<<Fast_back_click>>>======" + bundle2);
                return;
            case 4:
                BigFileFragment bigFileFragment = (BigFileFragment) this.target;
                Intrinsics.checkNotNullParameter(bigFileFragment, "this$0");
                // A null binding means the property was never set, so the Kotlin helper throws
                // UninitializedPropertyAccessException; the following throw null is never reached
                // and only satisfies Java's flow analysis.
                BigFileBinding binding = bigFileFragment.getBigFileFragmentBinding();
                if (binding != null) {
                    isChecked = binding.checkbox.isChecked();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bigFileFragmentBinding");
                    throw null;
                }
                // Select-all toggle driven by the header checkbox's state as read here: if it
                // reads checked, every item is unchecked, otherwise every item is checked. For
                // example, a checked box with three rows sets all three rows to false, refreshes
                // the list and sets the checkbox to false.
                if (isChecked) {
                    BigFileFragment.FileAdapter fileAdapter = bigFileFragment.getAdapter();
                    if (fileAdapter != null) {
                        Iterable<BigFileItem> list = fileAdapter.getItems();
                        // A null item list skips the loop, but the adapter is still refreshed and
                        // the checkbox still updated.
                        if (list != null) {
                            for (BigFileItem item : list) {
                                item.checked = false;
                            }
                        }
                        RecyclerView.Adapter recyclerAdapter = bigFileFragment.getAdapter();
                        if (recyclerAdapter != null) {
                            // notifyDataSetChanged redraws every row, which is needed because the
                            // loop may have changed every item's checked flag.
                            recyclerAdapter.notifyDataSetChanged();
                            BigFileBinding binding2 = bigFileFragment.getBigFileFragmentBinding();
                            if (binding2 != null) {
                                // The header checkbox is set to the state just applied to the
                                // items.
                                binding2.checkbox.setChecked(false);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("bigFileFragmentBinding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                } else {
                    // Mirror of the branch above, with true in place of false.
                    BigFileFragment.FileAdapter fileAdapter2 = bigFileFragment.getAdapter();
                    if (fileAdapter2 != null) {
                        Iterable<BigFileItem> list2 = fileAdapter2.getItems();
                        if (list2 != null) {
                            for (BigFileItem item2 : list2) {
                                item2.checked = true;
                            }
                        }
                        RecyclerView.Adapter recyclerAdapter2 = bigFileFragment.getAdapter();
                        if (recyclerAdapter2 != null) {
                            recyclerAdapter2.notifyDataSetChanged();
                            BigFileBinding binding3 = bigFileFragment.getBigFileFragmentBinding();
                            if (binding3 != null) {
                                binding3.checkbox.setChecked(true);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("bigFileFragmentBinding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                }
            case 5:
                // Not reached from case 4, because every path there returns or throws.
                ScanBigFileFragment scanBigFileFragment = (ScanBigFileFragment) this.target;
                Intrinsics.checkNotNullParameter(scanBigFileFragment, "this$0");
                Bundle bundle3 = new Bundle();
                bundle3.putString("Key", "file");
                FirebaseAnalytics.getInstance(FastApp.getApp()).logEvent("Fast_back_click", bundle3);
                Log.e("FBEvent", "<<<Fast_back_click>>>======" + bundle3);
                // Logs with Key file, then pops this fragment off the navigation stack.
                NavHostFragment.findNavController(scanBigFileFragment).navigateUp();
                return;
            case 6:
                VPNFragment vpnFragment = (VPNFragment) this.target;
                Intrinsics.checkNotNullParameter(vpnFragment, "this$0");
                // Passes null for both arguments of launch on the launcher the fragment returns.
                vpnFragment.getLauncher().launch(null, null);
                return;
            default:
                WorkFragment workFragment = (WorkFragment) this.target;
                Intrinsics.checkNotNullParameter(workFragment, "this$0");
                // The flag is set before onCleanClicked so that call already sees the fast-clean
                // request.
                workFragment.setFastCleanRequested(true);
                workFragment.onCleanClicked();
                return;
        }
    }

    /**
     * Each constructor fixes kind for its argument type; WorkFragment gets 7, which onClick
     * handles in its default branch.
     */
    public FragmentActionClickListener(WorkFragment workFragment) {
        this.kind = 7;
        this.target = workFragment;
    }

    public FragmentActionClickListener(VPNFragment vPNFragment) {
        this.kind = 6;
        this.target = vPNFragment;
    }

    public FragmentActionClickListener(ScanBigFileFragment scanBigFileFragment) {
        this.kind = 5;
        this.target = scanBigFileFragment;
    }

    public FragmentActionClickListener(BigFileFragment bigFileFragment) {
        this.kind = 4;
        this.target = bigFileFragment;
    }

    public FragmentActionClickListener(FastCleanFragment fastCleanFragment) {
        this.kind = 3;
        this.target = fastCleanFragment;
    }

    public FragmentActionClickListener(AppManagerFragment appManagerFragment) {
        this.kind = 2;
        this.target = appManagerFragment;
    }

    public FragmentActionClickListener(WebFragment webFragment) {
        this.kind = 1;
        this.target = webFragment;
    }

    /**
     * Kind 0 is the dialog case that runs the timeout callback.
     */
    public FragmentActionClickListener(FastSecurityDialog confirmDialogBase) {
        this.kind = 0;
        this.target = confirmDialogBase;
    }
}
