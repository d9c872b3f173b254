package databinding

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.ralrobex.all.page.connection.VSwitcher

/**
 * Typed references into the inflated vpn_fragment layout, whose root is a FrameLayout.
 */
class VpnFragmentBinding(
    val root: FrameLayout,
    val tvTiming: TextView,
    val switcher: VSwitcher,
    val backIcon: ImageView,
    val vNativeAdContainer: FrameLayout,
    val netTipsContainer: TextView
)
