/*
 * Runs a fixed-length phone-boost screen: a 6000 ms color animation and a spinning icon play while
 * the root activity's result, common and boost progress objects load. After 6000 ms the fragment
 * polls the result progress once per second until it is loaded, stops loading, or the time limit
 * passes, and then calls onAllFinish. onAllFinish plays the finish animation and then, if no fast
 * clean was requested, shows the loaded result progress or goes straight to the end screen.
 */
package com.ralrobex.all.page.phoneboost

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import app.appmanager.AnimationUpdateListener
import app.fragment.BaseFragment
import app.fragment.EndFragmentArgs
import app.listener.FragmentClickListener
import com.booster.clean.fast.master.tool.R
import com.booster.clean.fast.master.tool.databinding.BoostPhoneFragmentBinding
import com.ralrobex.all.FastApp
import event.EventParamsBuilder
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import task.CleanTaskManager
import viewmodel.BoostPhoneViewModel
import java.util.LinkedList

/**
 * Implements the clean-task callback, but onAllFinish is also called directly by the timed wait in
 * onViewCreated.
 */
class BoostPhoneFragment : BaseFragment(), CleanTaskManager.CleanTaskCallback {

    lateinit var binding: BoostPhoneFragmentBinding

    companion object {

        const val MODE_NONE = 0
        const val CLASS_ID = MODE_NONE

        @JvmStatic
        fun navigateToResult(fragment: BoostPhoneFragment) {

            val eventParams = Bundle().apply {
                putString("Key", "speed")
            }
            FastApp.instance

            // The event is only written to the log, at error level, under the FBEvent tag.
            Log.e(
                "FBEvent",
                EventParamsBuilder.build("Fast_result_show", eventParams, "<<<", "Fast_result_show", ">>>======")
                    .append(eventParams).toString()
            )

            val navController = fragment.findNavController()

            // Both text arguments are empty strings; the title comes from phone_boost_title and
            // the icon from end_finish_icon.
            val bundle = EndFragmentArgs.Builder(
                "",
                "",
                fragment.getString(R.string.phone_boost_title),
                R.mipmap.end_finish_icon,
                5
            ).build().toBundle()

            navController.navigate(R.id.endFragment,
                bundle,
                navOptions {
                    // With inclusive false, destinations above navigation_home are popped but home
                    // itself stays, so back from the end screen returns home.
                    popUpTo(R.id.navigation_home) {
                        inclusive = false
                    }
                })
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = BoostPhoneFragmentBinding.inflate(inflater, container, false)
        binding.cleanIcBack.setOnClickListener(FragmentClickListener(this))
        return binding.root
    }

    override fun onAllFinish() {
        val child = binding.boostContent
        showFinishAnimation(child) {
            lifecycleScope.launch {
                // whenStarted holds the block until the lifecycle is at least STARTED, so
                // navigation is not attempted while the fragment is stopped; a requested fast
                // clean skips navigation altogether.
                whenStarted {
                    if (fastCleanRequested) {
                        return@whenStarted
                    }
                    val progress = rootActivity.resultProgress
                    // Navigation waits for the show callback only when the result progress is
                    // already loaded; if it is null or not loaded, the fragment navigates
                    // immediately.
                    if (progress != null && progress.isLoaded()) {
                        rootActivity.resultProgress?.show(rootActivity) {
                            navigateToResult(this@BoostPhoneFragment)
                        }
                    } else {
                        navigateToResult(this@BoostPhoneFragment)
                    }
                }
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = ViewModelProvider(this)[BoostPhoneViewModel::class.java]
        rootActivity.resultProgress?.load()
        rootActivity.commonProgress?.load()
        rootActivity.boostProgress?.load()
        ValueAnimator.ofArgb(
            Color.parseColor("#fb5660"),
            Color.parseColor("#ffa800"),
            Color.parseColor("#00d8d8")
        ).also {
            // Kept in loadingAnimator before starting; its 6000 ms duration matches the delay
            // before the wait loop below.
            loadingAnimator = it
        }.apply {
            duration = 6000
            interpolator = LinearInterpolator()
            addUpdateListener(AnimationUpdateListener(this@BoostPhoneFragment))
        }.start()

        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_anim)
        binding.scanIcAnim.startAnimation(animation)
        lifecycleScope
        LinkedList<Any>()
        binding.scanDisplayTitle.text = getString(R.string.action_scan)

        lifecycleScope.launchWhenStarted {
            delay(6000)
            val task = rootActivity.resultProgress
            // Checks every second, for up to 20 seconds, whether the progress is still loading.
            val waitJob = async {
                var totalTime = 0L
                val maxDuration = 20 * 1000L
                // 20 * 1000 / 20 gives a 1000 ms polling interval.
                val interval = maxDuration / 20
                while (totalTime <= maxDuration) {
                    delay(interval)
                    if (task != null && task.isLoaded()) {
                        break
                    }
                    // A null or idle progress ends the wait after the first 1000 ms tick instead
                    // of running to the limit.
                    if (task == null || !task.isLoading()) {
                        break
                    }
                    totalTime += interval
                }
            }
            waitJob.await()
            onAllFinish()
        }
    }

    /**
     * Per-task progress is ignored; the screen's timing comes from the animator and the wait loop.
     */
    override fun onProgress(progress: Int) {

    }
}
