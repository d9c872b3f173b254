// Stand-in for the ad service's native ad manager the home screen listens to. No ad service runs here:
// it loads nothing, is never ready, adds no ad view and never calls its listener.
package l4

import android.view.View
import android.view.ViewGroup

class AdManager {
    interface Listener {
        fun onAdLoaded()
        fun onAdClosed()
        fun onAdFailed()
        fun onAdRemoved()
    }

    var listener: Listener? = null

    val isReady: Boolean
        get() = false

    fun load() {}

    fun addAdView(container: ViewGroup, adView: View, replace: Boolean) {}
}
