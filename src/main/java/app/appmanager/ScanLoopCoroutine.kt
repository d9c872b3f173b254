/*
 * Runs the scan screen's wait. It pauses 3 s, then polls the activity's loader until it is loaded
 * or no longer loading, capped near 8 s. Once the fragment is resumed, it tries to show the loader
 * and navigates to appManagerFragment from the loader's callback. It navigates directly when show
 * returns false or loader is null.
 */
package app.appmanager

import androidx.lifecycle.lifecycleScope
import com.booster.clean.fast.master.tool.R
import com.ralrobex.all.page.appm.ScanAppFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

class ScanLoopCoroutine(
    private val fragment: ScanAppFragment,
    private val scope: CoroutineScope
) {

    suspend fun run() {
        delay(3000L)
        val deferred = scope.async { pollProgress() }
        deferred.await()
        fragment.lifecycleScope.launchWhenResumed {
            val handled = fragment.rootActivity.loader?.show(fragment.rootActivity) {
                fragment.navigate(R.id.appManagerFragment)
            } ?: false
            if (!handled) {
                fragment.navigate(R.id.appManagerFragment, null)
            }
        }
    }

    // Waits in 20 steps for up to 8 s, stopping early once loaded or no longer loading.
    private suspend fun pollProgress() {
        var progress = 0L
        while (true) {
            // The test is strict, so the cap is reached after 21 steps of 400 ms each, which is
            // 8400 ms.
            if (progress > 8000L) break
            delay(8000L / 20L)
            // Returning here ends the wait at once, skipping any remaining steps.
            if (fragment.rootActivity.loader.isLoaded() || !fragment.rootActivity.loader.isLoading()) return
            progress += 8000L / 20L
        }
    }
}
