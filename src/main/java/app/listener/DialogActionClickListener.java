package app.listener;

import android.view.View;

import app.fragment.BaseFragment;
import action.ItemClickAction;

/**
 * value is the id passed on: a navigation destination for kind 0, an item id handed to the action
 * for kind 1.
 */
public final class DialogActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final int value;
    public final Object dialog;

    @Override
    public final void onClick(View it) {
        switch (this.kind) {
            case 0: {
                BaseFragment fragment = (BaseFragment) this.target;
                int id = this.value;
                ManagerDialog managerDialog = (ManagerDialog) this.dialog;
                p8.zc0.i(fragment, "$context");
                p8.zc0.i(managerDialog, "this$0");
                // The 0L, 2 and null arguments are the defaults-call form, so the delay argument
                // is left at its default.
                BaseFragment.navigateTo(fragment, id, 0L, 2, null);
                managerDialog.dismiss();
                return;
            }
            default: {
                ItemClickAction go = (ItemClickAction) this.target;
                int id2 = this.value;
                ConfirmDialog confirmDialog = (ConfirmDialog) this.dialog;
                int classId = ConfirmDialog.CLASS_ID;
                p8.zc0.i(go, "$go");
                p8.zc0.i(confirmDialog, "this$0");
                // The action runs before the dialog is dismissed.
                go.invoke(id2);
                confirmDialog.dismiss();
                return;
            }
        }
    }

    public DialogActionClickListener(ItemClickAction go, int value, ConfirmDialog dialog) {
        this.kind = 1;
        this.target = go;
        this.value = value;
        this.dialog = dialog;
    }

    public DialogActionClickListener(BaseFragment fragment, int value, ManagerDialog dialog) {
        this.kind = 0;
        this.target = fragment;
        this.value = value;
        this.dialog = dialog;
    }
}
