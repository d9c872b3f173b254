/*
 * Serves two unrelated click sources through one class, chosen by the constructor called. Kind 0
 * dismisses a FastSecurityDialog and asks the activity's ad helper to show an ad, while kind 1
 * passes a list row's current adapter position to an item-click function. Both constructors store
 * their two arguments in target and context, and onClick casts them back to the types its kind
 * expects.
 */
package app.listener;

import android.content.Context;
import android.view.View;

import com.ralrobex.all.RootActivity2;
import com.ralrobex.all.page.cl.bigfile.BigFileFragment;

import app.activity.HostActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ContextClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target, context;

    @Override
    public final void onClick(View it) {
        switch (this.kind) {
            case 0: {
                FastSecurityDialog dialog = (FastSecurityDialog) this.target;
                Context context = (Context) this.context;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                // The dialog is dismissed before the ad is requested; the stored context must be
                // both a RootActivity2 and a HostActivity, or the casts on the next line throw
                // ClassCastException.
                dialog.dismiss();
                ((RootActivity2) context).adHelper.showAd((HostActivity) context, UnitAction.Companion.getInstance());
                return;
            }
            default: {
                Function1<Integer, Unit> itemClickAction = (Function1<Integer, Unit>) this.target;
                BigFileFragment.FileViewHolder holder = (BigFileFragment.FileViewHolder) this.context;
                Intrinsics.checkNotNullParameter(itemClickAction, "$onItemClick");
                Intrinsics.checkNotNullParameter(holder, "this$0");
                itemClickAction.invoke(holder.getBindingAdapterPosition());
                return;
            }
        }
    }

    public ContextClickListener(FastSecurityDialog confirmDialogBase, Context context) {
        this.kind = 0;
        this.target = confirmDialogBase;
        this.context = context;
    }

    public ContextClickListener(Function1<Integer, Unit> itemClickAction, BigFileFragment.FileViewHolder holder) {
        this.kind = 1;
        this.target = itemClickAction;
        this.context = holder;
    }
}
