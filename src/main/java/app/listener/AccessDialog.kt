/*
 * Dialog whose view is the access_dialog layout bound through CardBinding. The icon's listener
 * gets only this dialog. The button's listener gets this dialog and the caller's action, so that
 * action runs through DialogGoClickListener.
 */
package app.listener

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import app.ui.CardBinding
import com.booster.clean.fast.master.tool.R

class AccessDialog(context: Context, action: () -> Unit) : Dialog(context) {
    lateinit var accessDialogBinding: CardBinding
    init {
        // The layout is inflated without a parent; setContentView attaches it.
        val inflate = LayoutInflater.from(context).inflate(R.layout.access_dialog, null, false)
        accessDialogBinding = CardBinding.bind(inflate)
        val view = accessDialogBinding.root
        setContentView(view)
        accessDialogBinding.icon.setOnClickListener(FragmentClickListener(this))
        accessDialogBinding.button.setOnClickListener(DialogGoClickListener(action, this))
    }
}
