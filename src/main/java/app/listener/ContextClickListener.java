package app.listener;

import android.content.Context;
import android.view.View;

import com.ralrobex.all.RootActivity2;
import com.ralrobex.all.page.cl.bigfile.BigFileFragment;

import action.ItemClickAction;
import activity.HostActivity;

/**
 * Two-kind listener; context holds the second captured object, a Context for kind 0 and a view
 * holder for kind 1.
 */
public final class ContextClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target, context;

    @Override
    public final void onClick(View it) {
        switch (this.kind) {
            case 0: {
                ConfirmDialogBase dialog = (ConfirmDialogBase) this.target;
                Context context = (Context) this.context;
                p8.zc0.i(dialog, "this$0");
                p8.zc0.i(context, "$context");
                // The dialog closes before the ad is requested, and the context must be a
                // RootActivity2 that is also a HostActivity, or the casts throw.
                dialog.dismiss();
                ((RootActivity2) context).adHelper.showAd((HostActivity) context, DismissCallback.INSTANCE);
                return;
            }
            default: {
                ItemClickAction itemClickAction = (ItemClickAction) this.target;
                BigFileFragment.FileViewHolder holder = (BigFileFragment.FileViewHolder) this.context;
                int defaultPosition = BigFileFragment.FileViewHolder.DEFAULT_POSITION;
                p8.zc0.i(itemClickAction, "$onItemClick");
                p8.zc0.i(holder, "this$0");
                // The holder's position is read at click time, not when the listener is built, so
                // it follows the row after the list changes.
                itemClickAction.invoke(holder.e());
                return;
            }
        }
    }

    public ContextClickListener(ConfirmDialogBase confirmDialogBase, Context context) {
        this.kind = 0;
        this.target = confirmDialogBase;
        this.context = context;
    }

    public ContextClickListener(ItemClickAction itemClickAction, BigFileFragment.FileViewHolder holder) {
        this.kind = 1;
        this.target = itemClickAction;
        this.context = holder;
    }
}
