/*
 * Dialog built from the recomond_dialog layout that cannot be cancelled. It shows an animated
 * "Start" button whose listener receives the caller's Int action, a ClickDelay value and this
 * dialog. The close icon only dismisses. Back-key and outside-touch cancelling are disabled, so
 * the listeners are the only way out.
 */
package app.listener

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import app.ui.GfragBinding
import app.util.ClickDelay
import com.booster.clean.fast.master.tool.R

// 拦截返回键
class RecommendDialog(context: Context, action: (Int) -> Unit) : Dialog(context) {
    companion object {
        const val DEFAULT_RESULT = 0
        /**
         * Both constants equal 0.
         */
        const val CLASS_ID = DEFAULT_RESULT
    }
    lateinit var recommendDialogBinding: GfragBinding

    init {
        val inflate = LayoutInflater.from(context).inflate(R.layout.recomond_dialog, null, false)
        recommendDialogBinding = GfragBinding.bind(inflate)
        val view = recommendDialogBinding.root
        setContentView(view)
        setCancelable(false)
        recommendDialogBinding.button.setActionText("Start")
        recommendDialogBinding.button.playAnimation()
        // Read once at construction and shared by every click on the button.
        val delay = ClickDelay.delay()
        recommendDialogBinding.closeIcon.setOnClickListener { DismissAction(this).invoke() }
        recommendDialogBinding.button.setOnClickListener(DialogActionClickListener(action, delay , this))
    }
}
