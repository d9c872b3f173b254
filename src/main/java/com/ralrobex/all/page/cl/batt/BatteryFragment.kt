/*
 * Runs a battery scan screen: it starts a rotating badge and a six-second color animation, waits
 * six seconds, then polls the primary progress for about twenty more seconds before finishing.
 * onAllFinish, also the CleanTaskManager callback, plays the finish animation and hands off to
 * navigateToEnd, which logs an event and opens the end screen. onViewCreated needs the binding set
 * up in onCreateView.
 */
package com.ralrobex.all.page.cl.batt

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenCreated
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.appmanager.AnimationUpdateListener
import app.fragment.BaseFragment
import app.fragment.EndFragmentArgs
import app.listener.FragmentClickListener
import app.navigation.anim
import app.ui.AdContainerBinding
import app.viewmodel.BatteryViewModel
import com.booster.clean.fast.master.tool.R
import com.ralrobex.all.FastApp
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import task.CleanTaskManager
import java.util.LinkedList

class BatteryFragment : BaseFragment(), CleanTaskManager.CleanTaskCallback {
    lateinit var batteryFragmentBinding: AdContainerBinding

    companion object {
        /**
         * Logs "Fast_result_show" with Key "battery", then opens endFragment with the title,
         * action 4 and icon as arguments.
         */
        private fun navigateToEnd(fragment: BatteryFragment) {
            val params = Bundle()
            params.putString("Key", "battery")
            FastApp.logEvent("Fast_result_show", params)
            fragment.findNavController().navigate(
                R.id.endFragment, EndFragmentArgs(
                    hashMapOf(
                        "displayTitle" to "",
                        "hintTitle" to "",
                        "backTitle" to fragment.getString(R.string.battry_title),
                        "action" to 4,
                        "iconRes" to R.mipmap.end_finish_icon
                    )
                ).toBundle(), NavOptions.Builder().apply {
                    anim()
                    // Pops back to navigation_home without removing it, since inclusive is false.
                    setPopUpTo(R.id.navigation_home, false)
                }.build()
            )
        }

        const val DEFAULT_TAB = 0
        /**
         * Shares DEFAULT_TAB's value, 0.
         */
        const val CLASS_ID = DEFAULT_TAB
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.battery_fragment, container, false)
        // Must run before onViewCreated, which reads this lateinit binding and would throw if it
        // were unset.
        batteryFragmentBinding = AdContainerBinding.bind(view)
        batteryFragmentBinding.icon.setOnClickListener(FragmentClickListener(this))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = ViewModelProvider(this).get(BatteryViewModel::class.java)
        // Resets all three progress objects so that earlier values do not carry into this scan.
        rootActivity.primaryProgress.reset()
        rootActivity.secondaryProgress.reset()
        rootActivity.tertiaryProgress.reset()
        batteryFragmentBinding.badge.startAnimation(
            AnimationUtils.loadAnimation(
                requireContext(),
                R.anim.rotate_anim
            )
        )
        // Moves through the three colors over 6000 ms at a steady rate, the same span as the delay
        // before polling starts.
        val animator = ValueAnimator.ofArgb(
            Color.parseColor("#fb5660"),
            Color.parseColor("#ffa800"),
            Color.parseColor("#00d8d8")
        ).apply {
            duration = 6000L
            interpolator = LinearInterpolator()
            addUpdateListener(AnimationUpdateListener(this@BatteryFragment))
        }
        loadingAnimator = animator
        animator.start()
        lifecycleScope.run {
            val items = LinkedList<Any>()
            batteryFragmentBinding.title.setText(getString(R.string.action_scan))

            // The block runs only while the fragment is at least CREATED and is suspended
            // otherwise.
            lifecycleScope.launchWhenCreated {
                delay(6000L)
                val progress = rootActivity.primaryProgress

                // Waits up to 20 s, polling while the task is still running.
                async {
                    val timeMillis = 20000L
                    var times = 0L
                    // Gives 1000 ms; the loop runs while times goes 0, 1000, … 20000, so it polls
                    // up to 21 times, about 21 s.
                    val interval = timeMillis / 20

                    while (times <= timeMillis) {
                        delay(interval)
                        // Ends the wait early once the progress is finished or no longer active.
                        if (progress.isFinished() || !progress.isActive()) return@async
                        times += interval
                    }

                }.await()

                // Reached both after an early exit and after the full wait, so the finish path
                // runs either way.
                onAllFinish()
            }
        }
    }

    override fun onAllFinish() {
        showFinishAnimation(batteryFragmentBinding.nativeAdContent) {
            lifecycleScope.launch {
                whenCreated {
                    // Skips navigation when fastCleanRequested is set.
                    if (fastCleanRequested) return@whenCreated
                    if (rootActivity.primaryProgress.isFinished()) {
                        // When the progress is finished, navigation is handed to runWhenIdle
                        // instead of running at once.
                        rootActivity.primaryProgress.runWhenIdle(rootActivity) {
                            navigateToEnd(this@BatteryFragment)
                        }
                    } else {
                        navigateToEnd(this@BatteryFragment)
                    }
                }
            }
        }
    }

    /**
     * Progress updates are ignored here.
     */
    override fun onProgress(progress: Int) {
    }

}
