/*
 * Dialog built on a BaseFragment's context that cannot be cancelled and shows an animated "Go On"
 * button. The close icon sends the fragment home and dismisses. The button's listener gets the
 * fragment, a ClickDelay value and this dialog.
 */
package app.listener

import android.app.Dialog
import android.view.LayoutInflater
import app.fragment.BaseFragment
import app.ui.GfragBinding
import app.util.ClickDelay

// 拦截返回键
class GoOnDialog(context: BaseFragment) : Dialog(context.requireContext()) {
    lateinit var dialogBinding: GfragBinding

    init {
        val binding = GfragBinding.inflate(LayoutInflater.from(context.requireContext()), null, false)
            .also { this.dialogBinding = it }
        binding.button.playAnimation()
        binding.button.setActionText("Go On")
        setContentView(binding.root)
        setCancelable(false)
        // Read once when the dialog is built; every button click's listener uses this same value.
        val delay = ClickDelay.delay()
        // Creates a fresh DismissAfterAction on each click.
        binding.closeIcon.setOnClickListener { DismissAfterAction(context, this).invoke() }
        binding.button.setOnClickListener(DialogActionClickListener(context, delay, this))
    }

}
