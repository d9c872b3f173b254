/*
 * Click handler for two dialogs that each run an action with a stored integer and then close
 * themselves. Kind 0 has a BaseFragment navigate by that code and dismisses a GoOnDialog, while
 * kind 1 passes the integer to a go function and dismisses a RecommendDialog. The constructor
 * picks the kind, and onClick casts the Object fields back to match.
 */
package app.listener;

import android.view.View;

import app.fragment.BaseFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    /**
     * Passed unchanged to the action in either branch.
     */
    public final int value;
    public final Object dialog;

    @Override
    public final void onClick(View it) {
        switch (this.kind) {
            case 0: {
                BaseFragment fragment = (BaseFragment) this.target;
                int id = this.value;
                GoOnDialog managerDialog = (GoOnDialog) this.dialog;
                Intrinsics.checkNotNullParameter(fragment, "$context");
                Intrinsics.checkNotNullParameter(managerDialog, "this$0");
                // id is an action code, opened with navigateByCode's default target size (0L).
                fragment.navigateByCode(id, 0L);
                managerDialog.dismiss();
                return;
            }
            default: {
                Function1<Integer, Unit> go = (Function1<Integer, Unit>) this.target;
                int id2 = this.value;
                RecommendDialog confirmDialog = (RecommendDialog) this.dialog;
                Intrinsics.checkNotNullParameter(go, "$go");
                Intrinsics.checkNotNullParameter(confirmDialog, "this$0");
                // In both branches the action runs before dismiss, so the dialog is still showing
                // while it executes; if the action throws, the dialog stays open.
                go.invoke(id2);
                confirmDialog.dismiss();
                return;
            }
        }
    }

    public DialogActionClickListener(Function1<Integer, Unit> go, int value, RecommendDialog dialog) {
        this.kind = 1;
        this.target = go;
        this.value = value;
        this.dialog = dialog;
    }

    public DialogActionClickListener(BaseFragment fragment, int value, GoOnDialog dialog) {
        this.kind = 0;
        this.target = fragment;
        this.value = value;
        this.dialog = dialog;
    }
}
