/*
 * Shows a scanning screen while a large-file scan runs, then opens the big-file screen. On view
 * creation it resets both progress trackers and starts the scan. A coroutine then waits minDelay
 * and polls workProgress until it is finished or no longer running. Unless interrupted is set, it
 * also waits until maxDuration has passed since start. Once the fragment is resumed, it tries
 * workProgress.tryFinish and navigates directly if that returns false.
 */
package com.ralrobex.all.page.cl.bigfile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.booster.clean.fast.master.tool.R
import app.fragment.BaseFragment
import app.listener.FragmentActionClickListener
import bigfile.LargeFileScanner
import db.ScanBigFileBinding
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScanBigFileFragment : BaseFragment() {
    lateinit var fragmentScanBigFileBinding: ScanBigFileBinding
    /**
     * Polling starts only after this delay.
     */
    val minDelay = 3_000L
    val maxDuration = 10_000L
    /**
     * Set by the callback passed to scan; when true, the padding wait up to maxDuration is
     * skipped.
     */
    var interrupted = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fragmentScanBigFileBinding = ScanBigFileBinding.inflate(layoutInflater, container, false)
        return fragmentScanBigFileBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        rootActivity.workProgress?.reset()
        rootActivity.secondaryProgress?.reset()
        val startTime = System.currentTimeMillis()
        fragmentScanBigFileBinding.back.setOnClickListener(FragmentActionClickListener(this))
        LargeFileScanner.scan {
            interrupted = true
        }
        lifecycleScope.launch {
            delay(minDelay)
            // Polls the progress in 20 steps for at most maxDuration
            async {
                val total = maxDuration
                // 10_000 / 20 = 500 ms; elapsed runs through total inclusive, so up to 21 delays (10.5
                // s).
                val step = total / 20
                var elapsed = 0L
                while (elapsed <= total) {
                    delay(step)
                    if (this@ScanBigFileFragment.rootActivity.workProgress?.isFinished() == true) {
                        return@async
                    }
                    // A null workProgress also fails this check, so polling ends after the first
                    // step.
                    if (this@ScanBigFileFragment.rootActivity.workProgress?.isRunning() != true) {
                        return@async
                    }
                    elapsed += step
                }
            }.await()
            val end = System.currentTimeMillis()
            // Remaining time until maxDuration has passed since the scan started
            val wait = maxDuration - (end - startTime)
            if (!interrupted && wait > 0) {
                delay(wait)
            }
            // Navigation waits until the fragment is resumed.
            lifecycleScope.launchWhenResumed {
                val opened = rootActivity.workProgress?.tryFinish(rootActivity) {
                    navigate(R.id.bigFileFragment)
                } ?: false
                LargeFileScanner.scanner?.executor?.shutdown()
                if (!opened) {
                    navigate(R.id.bigFileFragment, null)
                }
            }
        }
    }

    companion object {
        const val defaultFlags = 0
        const val CLASS_ID = defaultFlags
    }
}
