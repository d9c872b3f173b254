package app.listener;

import android.view.View;

import action.GoAction;

/**
 * Runs the action first, then closes the dialog, so the action still sees the dialog open.
 */
public final class DialogGoClickListener implements View.OnClickListener {
    public final GoAction goAction;
    public final BaseDialog dialog;
    
    public DialogGoClickListener(GoAction goAction, BaseDialog dialog) {
        this.goAction = goAction;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View it) {
        p8.zc0.i(goAction, "$go");
        p8.zc0.i(dialog, "this$0");
        goAction.invoke();
        dialog.dismiss();
    }
}
