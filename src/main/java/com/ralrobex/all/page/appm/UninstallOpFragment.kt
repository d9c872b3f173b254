/*
 * Runs a timed uninstall screen. onCreateView inflates the layout and wraps its required children
 * in a ParcelRequestBuilder. onViewCreated then starts the loaders, a colour animator, two
 * rotations and a CleanTaskManager holding one CleanJobAction. When the manager calls onAllFinish,
 * a finish animation plays, and its back callback launches AllFinishCoroutine, which ends in
 * navigateToEnd. The binding must be assigned in onCreateView before onViewCreated or onAllFinish
 * read it.
 */
package com.ralrobex.all.page.appm

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBindings
import app.appmanager.AnimationUpdateListener
import app.fragment.BaseFragment
import app.listener.FragmentClickListener
import app.ui.ParcelRequestBuilder
import com.booster.clean.fast.master.tool.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import task.CleanTask
import task.CleanTaskManager

class UninstallOpFragment : BaseFragment() , CleanTaskManager.CleanTaskCallback {
    companion object {
        const val DEFAULT_INDEX = 0
        const val CLASS_ID = DEFAULT_INDEX
        /**
         * Pops the back stack down to navigation_home but keeps that entry (inclusive is false),
         * so back from endFragment returns home, not here.
         */
        fun navigateToEnd(fragment: UninstallOpFragment) {
            val navController = NavHostFragment.findNavController(fragment)
            val args = Bundle().apply {
                putString("displayTitle", "")
                putString("hintTitle", "")
                putString("backTitle", fragment.getString(R.string.app_manager))
                // This uses the same key as above, and Bundle keeps the last value written, so
                // endFragment receives "Complete!".
                putString("displayTitle","Complete!")
                putInt("iconRes", R.mipmap.end_finish_icon)
                putInt("action", 9)
            }
            val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.navigation_home, false)  // 清除到主页面
                .build()

            navController.navigate(R.id.endFragment, args, navOptions)
        }
    }
    /**
     * This is assigned in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var boostPhoneFragmentBinding: ParcelRequestBuilder
    private lateinit var cleanManager: CleanTaskManager
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.boost_uninstall_fragment, container, false)
        // Looks up a required child view; a missing one is reported by its resource name
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        val appDisplayTitle = requireChild<TextView>(R.id.app_display_title)
        val appIcon = requireChild<ImageView>(R.id.app_icon)
        val boostContent = requireChild<LinearLayoutCompat>(R.id.boost_content)
        val cleanIcBack = requireChild<ImageView>(R.id.clean_ic_back)
        val le1IcAnim = requireChild<ImageView>(R.id.le1_ic_anim)
        val le2IcAnim = requireChild<ImageView>(R.id.le2_ic_anim)
        // The cast throws ClassCastException unless the layout root is a FrameLayout.
        boostPhoneFragmentBinding = ParcelRequestBuilder(
            view as FrameLayout, appDisplayTitle, appIcon, boostContent, cleanIcBack, le1IcAnim, le2IcAnim)
        (boostPhoneFragmentBinding.extras as View).setOnClickListener(FragmentClickListener(this))
        return boostPhoneFragmentBinding.config as View
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // All three loaders start loading now; AllFinishCoroutine later checks only whether
        // firstLoader isLoaded().
        rootActivity.firstLoader?.load()
        rootActivity.secondLoader?.load()
        rootActivity.thirdLoader?.load()
        // The colour runs through three keyframes spaced evenly over 6 s, so at 3 s it reaches the
        // second colour. Each frame goes to AnimationUpdateListener.
        ValueAnimator.ofArgb(
            Color.parseColor("#fb5660"),
            Color.parseColor("#ffa800"),
            Color.parseColor("#00d8d8")
        ).apply {
            duration = 6_000L
            interpolator = LinearInterpolator()
            addUpdateListener(AnimationUpdateListener(this@UninstallOpFragment))
            loadingAnimator = this
            start()
        }
        (boostPhoneFragmentBinding.adUnitId as View).startAnimation(
            AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_anim))
        (boostPhoneFragmentBinding.adMetadata as View).startAnimation(
            AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_anim_re))
        // The manager gets the fragment's lifecycleScope. The callback and the task are registered
        // before start() runs.
        cleanManager = CleanTaskManager(scope = lifecycleScope).apply {
            setCallback(this@UninstallOpFragment)
            addTask(CleanJobAction())
            start()
        }
    }

  class CleanJobAction : CleanTask(jobCount = 6) {
      /**
       * taskId is unused, and each call starts one coroutine that waits and then calls finish().
       */
      override fun launch(taskId: Int, scope: CoroutineScope) {
          scope.launch {
              // Simulated work lasting between 6 and 15 seconds
              var durationMillis = (6_000L..15_000L).random()
              delay(durationMillis)
              // If the scope is cancelled during delay, finish() is never reached.
              finish()
          }
      }
  }

    /**
     * Progress is ignored; the screen shows only its timed animations.
     */
    override fun onProgress(progress: Int) {

    }

    override fun onAllFinish() {
        // run() is suspending, so the back callback launches it in lifecycleScope; destroying the
        // fragment cancels that wait.
        showFinishAnimation(group = boostPhoneFragmentBinding.listener as ViewGroup, back = {
            lifecycleScope.launch {
                AllFinishCoroutine(fragment = this@UninstallOpFragment).run()
            }
        })
    }

}
