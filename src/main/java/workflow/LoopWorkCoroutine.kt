/*
 * Runs the work screen's loading phase. It starts a six-second colour animation, reversing the
 * colour order in boost mode. After six seconds it polls the activity's work progress until it
 * finishes, stops running or times out. It then plays a finish animation and, once resumed,
 * updates status through tryShow's callback or directly. A fast-clean request or a showing
 * progress dialog stops the finish path.
 */
package workflow

import android.graphics.Color
import androidx.lifecycle.lifecycleScope
import com.ralrobex.all.page.newp.WorkFragment
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun WorkFragment.loopWork(isBoostMode: Boolean) {
  lifecycleScope.launch {
    // The child launch lets the animator start while the parent goes on to the delay.
    launch {
      if (!isBoostMode){
        loadingAnimator = WorkFragment.createColorAnimator(
          this@loopWork,
          Color.parseColor("#fb5660"),
          Color.parseColor("#ffa800"),
          Color.parseColor("#00d8d8"),
          6000L
        )
      } else {
        loadingAnimator = WorkFragment.createColorAnimator(
          this@loopWork,
          Color.parseColor("#00d8d8"),
          Color.parseColor("#ffa800"),
          Color.parseColor("#fb5660"),
          6000L
        )
      }
      loadingAnimator?.start()
    }
    // Matches the 6000 ms animation length, so polling starts after one full colour cycle.
    delay(6000)
    val workProgress = rootActivity.workProgress
    async {
      // wait in 20 steps over at most 20 seconds until the work is finished or no longer running
      val total = 20000L
      val steps = 20
      var elapsed = 0L
      // Each step is 1000 ms, and the check includes 20000, so up to 21 delays (about 21 seconds)
      // can pass before giving up.
      while (elapsed <= total) {
        delay(total / steps)
        if (workProgress.isFinished() || !workProgress.isRunning()) break
        elapsed += total / steps
      }
    }.await()
    val runnable = suspend runnable@{
      if (fastCleanRequested) return@runnable
      if (getProgressDialog().isShowing) return@runnable
      binding.workContent.let { v ->
        showFinishAnimation(v) {
          // Waits until the fragment is resumed, so both flags are checked again in case they
          // changed during the animation.
          lifecycleScope.launchWhenResumed {
            if (fastCleanRequested) return@launchWhenResumed
            if (getProgressDialog().isShowing) return@launchWhenResumed
            // If tryShow returns false, updateStatus runs here; otherwise it is left to the
            // callback given to tryShow.
            if (!workProgress.tryShow(rootActivity) { WorkFragment.updateStatus(this@loopWork, isBoostMode) }) {
              WorkFragment.updateStatus(this@loopWork, isBoostMode)
            }
          }
        }
      }
    }
    runnable()
  }
}
