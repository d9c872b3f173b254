package bindings

import android.widget.FrameLayout
import android.widget.ImageView

/**
 * Typed references into the inflated vswitcher_view layout, whose root is a FrameLayout.
 */
class VSwitcherBinding(
    val rootLayout: FrameLayout,
    val switchAnimIcon: ImageView,
    val switchCompose: FrameLayout,
    val switchIcon: ImageView,
    val vpnSwitch: ImageView
) {
    /** The sliding knob: the same view as switchCompose. */
    val thumb: FrameLayout
        get() = switchCompose
}
