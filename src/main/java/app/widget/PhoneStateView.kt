package app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import databinding.PhoneInfoPanelBinding

/**
 * The result page's phone-state panel (memory and storage, or battery); the page fills it through
 * phoneInfoPanelBinding.
 */
class PhoneStateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the panel becomes this frame's child during
     * construction.
     */
    val phoneInfoPanelBinding = PhoneInfoPanelBinding.inflate(LayoutInflater.from(context), this, true)
}
