/*
 * Runs the cleaning screen. Once its view exists, it starts a colour animation, sends a clean
 * request, moves CleanManager to its next stage and publishes that stage to the host activity. It
 * then waits a random 4 to 10 seconds, plays a finish animation and opens the end screen. The flow
 * runs in a coroutine tied to the resumed state, so it pauses while the screen is not in front.
 * The end screen shows whatever CleanManager.cleanedSize holds at the moment of navigation.
 */
package com.ralrobex.all.page.clean

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.appmanager.AnimationUpdateListener
import cleanup.CleanRequest
import com.booster.clean.fast.master.tool.R
import com.booster.clean.fast.master.tool.databinding.CleanFragmentBinding
import com.ralrobex.all.manager.CleanManager
import com.ralrobex.all.manager.CleanManager.CleanStage
import events.EventParamsBuilder
import app.fragment.BaseFragment
import app.fragment.EndFragmentArgs
import kotlinx.coroutines.delay
import app.listener.FragmentClickListener
import nav.NavOptionsSetup
import scan.CleanViewModel
import app.clean.scan.MediaUtils
import kotlin.random.Random

class CleanFragment : BaseFragment(), Animator.AnimatorListener {
    lateinit var cleanFragmentBinding: CleanFragmentBinding

    /**
     * Built on first access in onViewCreated. It is tied to CleanManager.lastCleanFile as read at
     * that moment, with an empty callback.
     */
    private val cleanDataLazy = lazy { CleanRequest(CleanManager.lastCleanFile) { } }

    companion object {
        const val CLASS_ID = 0

        /**
         * Formats CleanManager.cleanedSize as a number followed by its unit, logs the result event
         * and opens the end screen with that text as its display title.
         */
        private fun navigateToResult(fragment: CleanFragment) {
            val result = MediaUtils.getScanSize(CleanManager.cleanedSize).toString() +
                    MediaUtils.getSizeUnit(CleanManager.cleanedSize)
            val bundle = Bundle()

            bundle.putString("Key", "clean")
            // Logs the event parameters under the FBEvent tag, with the bundle's Key set to clean.
            Log.e(
                "FBEvent",
                EventParamsBuilder.logEvent("Fast_result_show", bundle, "<<<", "Fast_result_show", ">>>======")
                    .append(bundle).toString()
            )

            val navController = NavHostFragment.findNavController(fragment)
            // The first two arguments are empty strings and the title is the clean title. The
            // hint, action and icon are fixed for every clean.
            val endFragmentArgs = EndFragmentArgs.Builder("", "", fragment.getString(R.string.title_clean))
                .setDisplayTitle(
                    SpannableStringBuilder(result).apply {
                        setSpan(AbsoluteSizeSpan(24, true), 0, result.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }.toString()
                )
                .setHintTitle("Cleaned")
                .setAction(2)
                .setIconRes(R.mipmap.end_finish_icon)
                .build()
                .toBundle()
            val navOptionsBuilder = NavOptions.Builder()
            NavOptionsSetup.prepare(navOptionsBuilder)
            // Pops the back stack down to home while keeping home, so going back from the end
            // screen returns home rather than to this screen.
            navOptionsBuilder.setPopUpTo(R.id.navigation_home, false)
            navController.navigate(R.id.endFragment, endFragmentArgs, navOptionsBuilder.build())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is set here and read again after the delay, so the flow below depends on
        // onCreateView having run first.
        cleanFragmentBinding = CleanFragmentBinding.inflate(layoutInflater, container, false)
        cleanFragmentBinding.cleanIcBack.setOnClickListener(FragmentClickListener(this))
        return cleanFragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Blends through three colours in order over 6 seconds at a constant rate. Each frame goes
        // to AnimationUpdateListener along with this fragment.
        ValueAnimator.ofArgb(
            Color.parseColor("#fb5660"),
            Color.parseColor("#ffa800"),
            Color.parseColor("#00d8d8")
        ).apply {
            duration = 6000
            interpolator = LinearInterpolator()
            addUpdateListener(AnimationUpdateListener(this@CleanFragment))
        }.also {
            loadingAnimator = it
        }.start()

        val viewModel = ViewModelProvider(this).get(CleanViewModel::class.java)
        cleanDataLazy.value.clean()

        // Suspends whenever the fragment is not resumed and continues once it is resumed again, so
        // the stage change, wait and finish do not advance in the background.
        lifecycleScope.launchWhenResumed {
            val stageData = rootActivity.cleanStageData

            // Move on to the next clean stage; the last one stays as it is
            when (CleanManager.stage.ordinal) {
                0 -> {
                    CleanManager.stage = CleanStage.FIRST_CLEAN
                }
                1 -> {
                    CleanManager.stage = CleanStage.FINAL_CLEAN
                }
                2 -> {
                    CleanManager.stage = CleanStage.FINAL_CLEAN
                }
            }

            // A random size within the range of the new stage is drawn but not used further
            when (CleanManager.stage.ordinal) {
                0 -> {
                    val cleanSize: Long = 212L * 1024 * 1024
                    val cleanSizeLimit: Long = 512L * 1024 * 1024

                    LongRange(cleanSize, cleanSizeLimit).random(Random(System.currentTimeMillis()))
                }
                1 -> {
                    val cleanSize: Long = 100 * 1024
                    val cleanSizeLimit: Long = 100 * 1024 * 1024
                    LongRange(cleanSize, cleanSizeLimit).random(Random(System.currentTimeMillis()))
                }
                2 -> {
                    val cleanSize: Long = 10 * 1024
                    val cleanSizeLimit: Long = 20 * 1024

                    LongRange(cleanSize, cleanSizeLimit).random(Random(System.currentTimeMillis()))
                }
            }

            // Publishes the stage after it has been advanced, so observers of cleanStageData see
            // the new value.
            stageData.value = CleanManager.stage

            val delayTime: Long = 4000
            val maxDelayTime: Long = 10000

            // Both ends of the range are included, so the wait is anywhere from 4000 to 10000 ms.
            val cleanTime: Long = LongRange(delayTime, maxDelayTime).random(Random)
            delay(cleanTime)

            showFinishAnimation(
                cleanFragmentBinding.cleanContent
            ) {
                // The callback relaunches on the resumed state, so navigation waits if the finish
                // animation ends while the screen is paused.
                lifecycleScope.launchWhenResumed {
                    navigateToResult(this@CleanFragment)
                }
            }
        }
    }

    /**
     * Lets code that holds the fragment trigger the same navigation through the private companion
     * function.
     */
    fun navigateToResult() = navigateToResult(this)

    /**
     * The four listener callbacks below have empty bodies.
     */
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

}
