// Stand-in for the ad service's native ad slot of the result page. No ad service runs here: it loads
// nothing, never has an ad and never calls its listener, so the page shows no ad.
package ads

import android.view.View
import android.view.ViewGroup

class NativeAdScanner {
    interface Listener {
        fun onLoaded()
        fun onFailed()
        fun onClicked()
        fun onClosed()
    }

    var listener: Listener? = null

    fun load() {}
    fun hasAd(): Boolean = false

    /** Puts a loaded ad into container through adView; there is never one, so nothing is added. */
    fun show(container: ViewGroup, adView: View, replace: Boolean) {}
}
