package app.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import com.booster.clean.fast.master.tool.R

/**
 * The action button of the result page's entries and of the dialogs: a label whose pulse
 * playAnimation starts.
 */
class ActionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * White, centred text in a label that fills the whole frame once init adds it.
     */
    val label = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
    }

    init {
        addView(label, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setActionText(text: CharSequence) {
        label.text = text
    }

    fun playAnimation() {
        // Loads scale_pop anew on each call, replacing any animation already running on this view.
        startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_pop))
    }
}
