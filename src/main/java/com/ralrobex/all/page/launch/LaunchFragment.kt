/*
 * Runs the launch screen: a progress bar fills while ads load, then the app routes to its first
 * page. onCreate starts the notification service, onCreateView inflates the view once, restores
 * the saved ad config and starts the ad loads, and onViewCreated starts a 20 s bar. When the bar
 * ends, loadAdThenNavigate tries the start ad and then calls navigateAfterAd. That method picks a
 * page from the notification action, then from the "v_home" setting, and, once per process as
 * tracked by firstLaunch, may open a further page. RootActivity2.interstitialBusy is set while
 * this screen shows and cleared in onPause.
 */
package com.ralrobex.all.page.launch

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.fragment.BaseFragment
import com.booster.clean.fast.master.tool.R
import com.ralrobex.all.FastApp
import com.ralrobex.all.RootActivity2
import com.ralrobex.all.data.FastAD
import com.ralrobex.all.helper.EventCollector
import com.ralrobex.all.helper.notifacation.FastNotificationServer
import com.ralrobex.all.helper.notifacation.FastNotifyBarServer
import com.ralrobex.all.manager.FastDataStore
import com.github.shadowsocks.bg.BaseService
import com.google.gson.Gson
import databinding.LaunchFragmentBinding
import app.launch.LaunchFragmentArgs
import launch.LaunchViewModel
import nav.applyDefaultAnim
import org.json.JSONObject
import vpn.VPNFragmentArgs
import work.WorkFragmentArgs
import kotlin.random.Random

class LaunchFragment : BaseFragment() {

    /**
     * Kept after the view is destroyed, so onCreateView reuses it and the config restore and ad
     * loads run only on the first inflate.
     */
    private var binding: LaunchFragmentBinding? = null
    /**
     * End value of both animators; updateProgress places the floating label by dividing by 100, so
     * that math matches only while this stays 100.
     */
    private var progressMax = 100
    private var defaultProgress = 30
    companion object{
        /**
         * Runs the bar from progress to progressMax in 1 s, so 40 gives 40..100. A start of 100
         * begins at 90 so a short run is still visible. Nothing checks for cancel, and Android
         * calls onAnimationEnd after a cancel, so onEnd also runs then.
         */
        fun animateProgress(launchFragment: LaunchFragment, progress: Int, onEnd: () -> Unit) {
            val animator = ValueAnimator.ofInt(if (progress == 100) progress - 10 else progress, launchFragment.progressMax)
            animator.duration = 1000
            animator.addUpdateListener {
                (it.animatedValue as Int).apply {
                    launchFragment.updateProgress(this)
                }
            }

            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onEnd.invoke()
                }
            })
            animator.start()

        }

        /**
         * Lives in the companion, so it is shared by every instance and resets only with the
         * process.
         */
        var firstLaunch = true
        fun loadAdThenNavigate(launchFragment: LaunchFragment){
            // When showAd returns false, navigation happens here at once. When it returns true,
            // navigation is left to the lambda passed to it.
            if (!RootActivity2.startAd.showAd(launchFragment.requireActivity()) {
                    launchFragment.navigateAfterAd()
                })
                launchFragment.navigateAfterAd()
        }
    }
    private val actionArgLazy by lazy {
        LaunchFragmentArgs.fromBundle(requireArguments()).fromReload
    }

    /**
     * Read once from the nav arguments; requireArguments throws if the fragment has none.
     */
    private val notifyActionLazy by lazy {
        LaunchFragmentArgs.fromBundle(requireArguments()).notifyAction
    }

    private fun navigateAfterAd() {
        Log.e("TTTTEST","afterAD")
        // These cases return early, so the first-launch block is skipped and firstLaunch stays
        // true for the next normal route.
        when(notifyActionLazy){
            1,2->{
                navigate(R.id.fastCleanFragment, null)
                return
            }
            4,5->{
                // Actions 4 and 5 are passed on to workFragment through its own arguments.
                navigate(R.id.workFragment, WorkFragmentArgs.Builder().setNotifyAction(notifyActionLazy).build().toBundle())
                return
            }
        }
        // With "v", the VPN page acts as home and is opened above navigation_home, so back returns
        // there. Any other value, "c" by default, only pops back to navigation_home.
        if (FastDataStore.getInstance(FastApp.app).getString("v_home", "c") == "v") {
            NavHostFragment.findNavController(this).navigate(
                R.id.VPNFragment, null, NavOptions.Builder().also { applyDefaultAnim(it) }
                    .setPopUpTo(R.id.navigation_home, false).build()
            )
        } else{
            NavHostFragment.findNavController(this).popBackStack(R.id.navigation_home, false)
        }
        if (firstLaunch) {
            rootActivity.apply {
                // Opens the next page on its own only when the "l_oad" config is "on" (or "refer" on a non-organic install) and the random roll stays within its rate
                if (!(FastDataStore.getInstance(FastApp.app)
                        .getString("l_oad", "{\"info\":\"off\",\"rate\":0}").isEmpty() || (runCatching {
                        JSONObject(
                            FastDataStore.getInstance(FastApp.app)
                                .getString("l_oad", "{\"info\":\"off\",\"rate\":0}")
                        ).run {
                           Pair(
                                this.getString("info"), this.getInt("rate")
                            )
                        }
                    }.getOrNull()).let {
                        // Any of these skips the auto-open: unparsable config, rate 0, "off",
                        // "refer" for an organic install, or any value but "on"/"refer". A roll of 0..100
                        // above rate also skips, so rate 30 opens for rolls 0..30, about 31 of
                        // 101.
                        it == null || it.second == 0 || it.first == "off" || (it.first == "refer" && FastDataStore.getInstance(FastApp.app).isOrganic()) || (it.first != "on" && it.first != "refer") || (0..100).random(
                            Random(System.currentTimeMillis())
                        ) > it.second
                    })
                )
                    // When the auto-open runs, a connected state opens the clean page; otherwise
                    // the VPN page opens with auto-connect set.
                    if (RootActivity2.connectionState.value == BaseService.State.Connected) {
                        navController.navigate(
                            R.id.fastCleanFragment, null, NavOptions.Builder().also { applyDefaultAnim(it) }.build()
                        )
                    } else
                        navController.navigate(
                            R.id.VPNFragment,
                            VPNFragmentArgs.Builder().setIsAutoConnect(true).build().toBundle(),
                            NavOptions.Builder().also { applyDefaultAnim(it) }.build()
                        )
                else if (RootActivity2.connectionState.value != BaseService.State.Connected)
                    // Reached only when the auto-open was skipped and there is no connection. The
                    // empty listener replaces any earlier dismiss listener on the dialog.
                    if (FastApp.isCleanDialogOn) {
                        cleanDialog.setOnDismissListener { }
                        cleanDialog.show()
                    }
            }
            // Cleared whether or not a page was opened, so later returns to this screen skip the
            // block.
            firstLaunch = false
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on each fragment creation. On Android 8 and later the service has to call
        // startForeground soon after it starts.
        ContextCompat.startForegroundService(
            requireContext().applicationContext,
            Intent(
                context,
                FastNotificationServer::class.java
            )
        )

    }

    @Suppress("DEPRECATION")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return if (binding == null) {
            binding = LaunchFragmentBinding.inflate(layoutInflater, container, false)
            // Restores the ad config JSON saved under "adConfig". A parse failure is swallowed by
            // runCatching, which leaves FastApp.adData unchanged.
            if (FastApp.app.getSharedPreferences("FAST", Context.MODE_PRIVATE).getString("adConfig", null) != null)
                runCatching {
                    if (FastApp.app.getSharedPreferences("FAST", Context.MODE_PRIVATE).getString("adConfig", null)?.let {
                            it.isNotEmpty() && it.length > 0
                        } == true) {
                        FastApp.adData = Gson().fromJson(
                            FastApp.app.getSharedPreferences("FAST", Context.MODE_PRIVATE).getString("adConfig", null),
                            FastAD::class.java
                        )
                    }
                }
            // Loading starts here so the ads have the 20 s bar to get ready before
            // loadAdThenNavigate asks for the start ad.
            RootActivity2.startAd.load()
            rootActivity.intoAd.load()
            rootActivity.nativeHomeAd.load()
            binding!!.root
        } else {
            binding!!.root
        }
    }

    override fun onPause() {
        // Clears the flag that onViewCreated set.
        RootActivity2.interstitialBusy.set(false)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        EventCollector.showChance("ad_loading")
        // Stays true from here until onPause.
        RootActivity2.interstitialBusy.set(true)
        runCatching {
            // Any exception from starting the notification bar is ignored, so the bar still runs.
            FastNotifyBarServer.start(requireContext(), false)
        }

        val model = ViewModelProvider(this).get(LaunchViewModel::class.java)
        binding?.apply {
            guideBtn.visibility = View.GONE
        }
        // The bar climbs linearly from 0 to 100 over 20 s, and at the end the start ad is tried
        // before navigating. animateProgress is the one-second shortcut from a given value. Kept
        // as loadingAnimator, so onDestroy cancels it; a cancelled bar does not navigate.
        loadingAnimator = ValueAnimator.ofInt(0, progressMax).apply {
            duration = 20000
            addUpdateListener {
                updateProgress(it.animatedValue as Int)
            }
            addListener(object : AnimatorListenerAdapter() {
                // Set for this listener only, so a cancel suppresses navigation just for this run.
                var cancelled = false
                override fun onAnimationCancel(animation: Animator) {
                    cancelled = true
                }
                override fun onAnimationEnd(animation: Animator) {
                    if (!cancelled) loadAdThenNavigate(this@LaunchFragment)
                }
            })
            interpolator = LinearInterpolator()
            start()
        }
    }



    @Suppress("DEPRECATION")
    fun updateProgress(progress: Int) {
        binding!!.apply {
            fcPg.setProgress(progress)
            // Posting waits for layout, so the widths are real rather than 0. The binding is read
            // again because the view may be gone by then.
            fcFloatPg.post {
                binding?.apply {
                    // Slides the label along the track. With a track of 1000 px, a label of 100 px
                    // and progress 40, it gives 900 * 40 / 100 = 360 px.
                    fcFloatPg.translationX = (fcPg.width - fcFloatPg.width) * progress / 100f
                }
            }
            // Progress 40 shows "40%".
            fcFloatText.text = progress.toString() + "%"
        }
    }


}
