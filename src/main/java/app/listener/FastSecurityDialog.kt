/*
 * Dialog that cannot be cancelled and counts down on its button once shown. After the countdown it
 * runs onTimeout and closes itself. Calling dismiss() earlier cancels the countdown job, so
 * onTimeout is skipped. The icon and button each get a listener class that holds this dialog.
 */
package app.listener

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import app.ui.CardBinding
import com.booster.clean.fast.master.tool.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// 拦截返回键
class FastSecurityDialog(context: Context, var onTimeout: () -> Unit) : Dialog(context) {
    lateinit var accessDialogBinding: CardBinding
    /**
     * Set by show() and cancelled by dismiss(); stays null until the first show().
     */
    var countdownJob: Job? = null

    init {
        // With this off, the back key and outside touches cannot close the dialog, so only the
        // listeners or the timeout end it.
        setCancelable(false)
        val inflate = LayoutInflater.from(context).inflate(R.layout.secure_dialog, null, false)
        accessDialogBinding = CardBinding.bind(inflate)
        val view = accessDialogBinding.root
        setContentView(view)
        // 绑定点击监听器
        accessDialogBinding.icon.setOnClickListener(ContextClickListener(this, context))
        accessDialogBinding.button.setOnClickListener(FragmentActionClickListener(this))
    }


    override fun dismiss() {
        countdownJob?.cancel()
        super.dismiss()
    }

    /**
     * Example: starting at 3, the button shows GO(3s), GO(2s), GO(1s), GO(0s), with 1 s after
     * each, so onTimeout runs about 4 s after show().
     */
    var secondsLeft = 3

    override fun show() {
        super.show()
        // 在 Main 线程启动倒计时协程
        countdownJob = CoroutineScope(Dispatchers.Main).launch {
            // The loop runs while the value is 0 or more, so 0 is shown before it ends.
            while (secondsLeft >= 0) {
                // 更新文字：GO(3s)
                accessDialogBinding.button.text = "GO(${secondsLeft}s)"

                secondsLeft--

                // 等待 1000ms (1秒)，这不会阻塞 UI 线程
                delay(1000)
            }
            // Runs before dismiss(); that call cancels this same job, which has no further work by
            // then.
            onTimeout.invoke()
            // 倒计时结束后，自动关闭Dialog
            dismiss()
        }
    }
}
