/*
 * Runs a stored go action when clicked and then dismisses the AccessDialog that owns the button;
 * both references are fixed at construction.
 */
package app.listener;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DialogGoClickListener implements View.OnClickListener {
    public final Function0<Unit> goAction;
    public final AccessDialog dialog;
    
    public DialogGoClickListener(Function0<Unit> goAction, AccessDialog dialog) {
        this.goAction = goAction;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View it) {
        Intrinsics.checkNotNullParameter(goAction, "$go");
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // If the action throws, dismiss is skipped and the dialog stays open.
        goAction.invoke();
        dialog.dismiss();
    }
}
