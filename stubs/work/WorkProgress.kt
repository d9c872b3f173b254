// Stand-in for the ad service's loader/slot (interstitial, native and progress ads). No ad service runs
// here: it loads nothing, is never loaded, ready, finished or running, and every show/try call answers
// false without calling back, so each flow takes its no-ad path.
package work

import android.app.Activity
import android.view.View
import android.view.ViewGroup

open class WorkProgress {
    interface Listener {
        fun onLoaded()
        fun onCleared() {}
        fun onShown() {}
        fun onClicked() {}
    }

    var listener: Listener? = null

    fun setWorkProgressListener(listener: Listener?) {
        this.listener = listener
    }

    fun load() {}
    fun reset() {}
    fun isLoaded(): Boolean = false
    fun isLoading(): Boolean = false
    fun isReady(): Boolean = false
    fun isFinished(): Boolean = false
    fun isRunning(): Boolean = false
    fun hasAd(): Boolean = false
    fun isDone(): Boolean = false
    fun isActive(): Boolean = false

    /** Puts a loaded native ad into container through adView; never loaded here, so nothing is added. */
    fun attach(container: ViewGroup, adView: View, replace: Boolean) {}

    fun show(): Boolean = false
    fun show(activity: Activity, onDone: () -> Unit): Boolean = false
    fun showAd(activity: Activity, onDone: () -> Unit): Boolean = false
    fun tryFinish(activity: Activity, onDone: () -> Unit): Boolean = false
    fun tryShow(activity: Activity, onDone: () -> Unit): Boolean = false
    fun runWhenIdle(activity: Activity, onDone: () -> Unit): Boolean = false
    fun check(activity: Activity, onDone: () -> Unit): Boolean = false
    fun showOr(activity: Activity, onDone: () -> Unit): Boolean = false
    fun showOrFallback(activity: Activity, onClose: () -> Unit): Boolean = false
}
