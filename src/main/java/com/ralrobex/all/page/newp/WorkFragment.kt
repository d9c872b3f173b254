/*
 * Shows a scanning screen with a spinning icon and logs an ad_scan event. It loads two progress
 * objects from the root activity, then starts loopWork(true) in the fragment's lifecycle scope.
 * The mode comes from the navigation arguments and is read lazily on first use. Modes 4 and 5 only
 * change the title, while mode 8 also starts LargeFileScanner.scan and delays loopWork by 2000 ms.
 * The companion's static helpers let outside code build a color animator bound to this fragment,
 * read its mode, or queue doNextWork.
 */
package com.ralrobex.all.page.newp

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import app.fragment.BaseFragment
import app.listener.FragmentActionClickListener
import app.launch.FragmentAnimationListener
import work.WorkFragmentArgs
import bigfile.LargeFileScanner
import com.booster.clean.fast.master.tool.R
import com.booster.clean.fast.master.tool.databinding.WorkFragmentBinding
import com.ralrobex.all.FastApp
import event.EventLogger
import event.EventParamsBuilder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import workflow.doNextWork
import workflow.loopWork

class WorkFragment : BaseFragment() {

    lateinit var binding: WorkFragmentBinding

    companion object {

        @JvmStatic
        fun createColorAnimator(
            fragment: WorkFragment, start: Int, mid: Int, end: Int, duration: Long
        ): ValueAnimator {
            // Interpolates in ARGB space through the three colors at constant speed over duration;
            // the animator is returned unstarted, so the caller must start it and cancel it.
            val colorAnimator = ValueAnimator.ofArgb(start, mid, end)
            colorAnimator.duration = duration
            colorAnimator.interpolator = LinearInterpolator()
            colorAnimator.addUpdateListener(FragmentAnimationListener(fragment))
            return colorAnimator
        }

        const val MODE_NONE = 0
        const val CLASS_ID = MODE_NONE

        @JvmStatic
        fun updateStatus(fragment: WorkFragment, status: Boolean) {
            // Does nothing while the progress dialog is showing; otherwise launchWhenStarted holds
            // the doNextWork call until the lifecycle is at least STARTED.
            if (!fragment.getProgressDialog().isShowing) {
                fragment.lifecycleScope.launchWhenStarted { doNextWork(status, fragment) }
            }
        }

        @JvmStatic
        fun getMode(fragment: WorkFragment): Int = fragment.modeLazy

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = WorkFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cancelled before the view is torn down so the animator stops calling its update
        // listener; the safe call makes this a no-op when no animator was set.
        loadingAnimator?.cancel()
        super.onDestroyView()
    }

    /**
     * Read once, on first access, from the navigation arguments; requireArguments throws if the
     * fragment has no arguments.
     */
    private val modeLazy by lazy {
        WorkFragmentArgs.fromBundle(requireArguments()).notifyAction
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val bundle = Bundle().apply {
            putString("Key", "show_chance")
        }
        FastApp.instance
        EventLogger.log(
            EventParamsBuilder.build("ad_scan", bundle, "<<<", "ad_scan", ">>>======"),
            bundle,
            "FBEvent"
        )

        val rotation =
            AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_anim).apply {
                interpolator = LinearInterpolator()
            }

        binding.scanIcAnim.startAnimation(rotation)
        binding.scanIcBack.setOnClickListener(FragmentActionClickListener(this))
        // The !! makes view setup throw if the root activity has not created either progress
        // object.
        rootActivity.workProgress!!.load()
        rootActivity.commonProgress!!.load()


        // Stays 0 for every mode but 8, so loopWork normally starts at once.
        var delayMillis = 0L

        when (modeLazy) {
            4, 5 -> {
                binding.scanDisplayTitle.text = "Initialization..."
            }
            8 -> {
                delayMillis = 2000L
                LargeFileScanner.scan { }
            }
        }


        lifecycleScope.launch {
            delay(delayMillis)

            loopWork(true)
        }
    }

}
