/*
 * Runs the home screen: it builds or reuses its view, wires the card click handlers and a level
 * observer, and on every resume resets the card highlights. On resume it also restarts the ring
 * and title animation for CleanManager.curLevel and highlights one card chosen by
 * CleanLevels.level(). As the activity's AdManager listener, it attaches a native ad to
 * nativeAdContainer when one is ready and empties the container on removal. The listener is set in
 * onResume and cleared in onDestroyView. Storage access is checked before navigating by code 2,
 * with an ad shown first through the activity's ad gate when possible.
 */
package com.ralrobex.all.page.main

import android.Manifest
import android.app.AppOpsManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.booster.clean.fast.master.tool.R
import com.booster.clean.fast.master.tool.databinding.AdMidleStyleBinding
import com.ralrobex.all.FastApp
import com.ralrobex.all.manager.CleanManager
import com.ralrobex.all.manager.CleanManager.CleanLevel
import app.fragment.BaseFragment
import app.ui.HomeBinding
import l4.AdManager
import t4.LevelObserver
import v4.CleanLevels
import v4.CleanState
import v4.HomeCardClick
import v4.HomeTapClick
import v4.MainViewModel

class MainFragment : BaseFragment(), AdManager.Listener {

    /**
     * Cached root kept across view recreations, so the layout is inflated once per fragment
     * instance.
     */
    private var rootView: View? = null
    /**
     * Rebound in every onCreateView; the !! uses below assume the view has been created.
     */
    private var binding: HomeBinding? = null

    /**
     * Lazy with mode NONE, so it is not thread-safe. It is built on first use in onResume or
     * requestStoragePermission and pairs the code-2 ad action with a storage probe.
     */
    private val primaryCards by lazy(LazyThreadSafetyMode.NONE) {
        CleanState(ShowAdActionWithFallback(this), StoragePermissionProbe(this))
    }
    /**
     * Same pattern as primaryCards, but its ad action navigates by code 8.
     */
    val secondaryCards by lazy(LazyThreadSafetyMode.NONE) {
        CleanState(HomeAdActionWithFallback(this), StoragePermissionCheck(this))
    }

    /**
     * Does nothing when the ad manager is null or not ready; otherwise it inflates a fresh ad
     * layout and hands it to addAdView with the native ad container. It is called on resume and
     * from onAdLoaded, so an ad that becomes ready later is still attached.
     */
    fun addNativeAd() {
        val adManager = rootActivity.adManager
        if (adManager?.isReady == true) {
            adManager?.addAdView(
                binding!!.nativeAdContainer,
                AdMidleStyleBinding.inflate(layoutInflater).root,
                false
            )
        }
    }

    fun requestStoragePermission() {
        val bundle = Bundle()
        bundle.putString("Key", "clean")
        FastApp.logEvent("Fast_home_click", bundle)
        val activity = requireActivity()
        // On API 30+ the manage-external-storage app op must equal MODE_ALLOWED (0); below that,
        // READ_EXTERNAL_STORAGE must equal PERMISSION_GRANTED (0).
        val granted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            activity.getSystemService(AppOpsManager::class.java).unsafeCheckOpNoThrow(
                "android:manage_external_storage", activity.applicationInfo.uid, activity.packageName
            ) == 0
        else ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == 0
        if (granted) {
            // When showOr returns true, navigation is left to the callback passed in; otherwise
            // navigation by code 2 happens directly below.
            if (rootActivity.adGate.showOr(rootActivity, { navigateByCode(2) })) return
            navigateByCode(2)
        } else {
            // Without access, the fragment asks the activity for it and sets primaryCards.handled
            // instead of navigating.
            rootActivity.requestStorageAccess()
            primaryCards.handled = true
        }
    }

    /**
     * EXCELLENT returns early with its own 1200 ms ring spin and a pulsing title. RISK and GOOD
     * only swap the ring image, title text and colour, then fall through to the shared tail.
     */
    fun applyLevel(level: CleanLevel) {
        when (level) {
            CleanLevel.EXCELLENT -> {
                binding!!.rotationIcon.startAnimation(
                    AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_anim).apply {
                        duration = 1200
                        interpolator = LinearInterpolator()
                        repeatCount = Animation.INFINITE
                    }
                )
                binding!!.rotationIcon.setImageResource(R.mipmap.state_red_ring)
                binding!!.mainTitle.text = "Clean"
                binding!!.mainTitle.startAnimation(
                    AnimationUtils.loadAnimation(
                        requireContext(),
                        R.anim.scale_pop
                    ).apply {
                        duration = 800
                        repeatCount = Animation.INFINITE
                    }
                )
                // Skips the shared tail so the title pulse and the slower spin keep running.
                return
            }

            CleanLevel.RISK -> {
                binding!!.rotationIcon.clearAnimation()
                binding!!.rotationIcon.setImageResource(R.mipmap.yellow_clean_ring)
                binding!!.mainTitle.text = "CLEAN"
                binding!!.mainTitle.setTextColor(resources.getColor(R.color.text))
                binding!!.mainTitle.clearAnimation()
            }

            CleanLevel.GOOD -> {
                binding!!.rotationIcon.clearAnimation()
                binding!!.mainTitle.text = "CLEAN"
                binding!!.rotationIcon.setImageResource(R.mipmap.blue_clean_ring)
                binding!!.mainTitle.setTextColor(resources.getColor(R.color.text))
                binding!!.mainTitle.clearAnimation()
            }
        }
        // Reached only from RISK and GOOD; it replaces the animation cleared above with an endless
        // 800 ms linear spin.
        binding!!.rotationIcon.startAnimation(
            AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_anim).apply {
                duration = 800
                interpolator = LinearInterpolator()
                repeatCount = Animation.INFINITE
            }
        )
        binding!!.mainTitle.clearAnimation()
    }

    /**
     * The card must be a CardView or the cast throws. Its first child is treated as the sliding
     * indicator that onResume hides again.
     */
    fun animateCard(card: ViewGroup) {
        (card as CardView).visibility = View.VISIBLE
        card.setCardBackgroundColor(Color.parseColor("#FFF0F0"))

        val indicator = card.getChildAt(0)
        indicator.visibility = View.VISIBLE
        indicator.startAnimation(
            AnimationUtils.loadAnimation(
                requireContext(),
                R.anim.translation_x
            )
                .apply {
                    duration = 800
                    repeatCount = Animation.INFINITE
                    interpolator = AccelerateInterpolator()
                }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Creates the view model scoped to this fragment
        val mainViewModel = ViewModelProvider(this).get(MainViewModel::class.java)
        // The first call inflates; later calls rebind the same cached view instead of inflating
        // again.
        if (rootView == null) {
            binding = HomeBinding.bind(
                inflater.inflate(R.layout.fragment_home, container, false)
            )
            rootView = binding!!.root
        } else {
            binding = HomeBinding.bind(rootView!!)
        }

        return rootView!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val bundle = Bundle()
        bundle.putString("Key", "show_chance")
        FastApp.logEvent("ad_home", bundle)
        // Each index 0 to 3 is used twice, once with HomeCardClick and once with HomeTapClick;
        // REQUEST_NONE is 0.
        binding!!.rotationIcon.setOnClickListener(HomeCardClick(this, REQUEST_NONE))
        binding!!.batteryCard.setOnClickListener(HomeTapClick(this, REQUEST_NONE))
        binding!!.boosterCard.setOnClickListener(HomeCardClick(this, 1))
        binding!!.uninstallCard.setOnClickListener(HomeTapClick(this, 1))
        binding!!.largeFileCard.setOnClickListener(HomeCardClick(this, 2))
        binding!!.versionCard.setOnClickListener(HomeTapClick(this, 2))
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed.
        rootActivity.levelData.observe(viewLifecycleOwner, LevelObserver(this))
        binding!!.toolsCenterEntry.setOnClickListener(HomeTapClick(this, 3))
        binding!!.cleanCard.setOnClickListener(HomeCardClick(this, 3))
    }

    override fun onResume() {
        super.onResume()

        // Refreshed on every resume; the first call here also creates both lazy instances.
        primaryCards.refresh()
        secondaryCards.refresh()

        // The listener is set before load, so an onAdLoaded from this load reaches this fragment;
        // the addNativeAd call right after covers an ad that is already ready.
        rootActivity.adManager!!.listener = this
        rootActivity.adManager!!.load()
        addNativeAd()
        rootActivity.nativeAds.load()

        applyLevel(CleanManager.curLevel)

        // All five cards are reset to white with hidden, stopped indicators first, so at most one
        // card stays highlighted after the when below.
        binding!!.batteryCard.setCardBackgroundColor(Color.WHITE)
        binding!!.largeFileCard.setCardBackgroundColor(Color.WHITE)
        binding!!.uninstallCard.setCardBackgroundColor(Color.WHITE)
        binding!!.boosterCard.setCardBackgroundColor(Color.WHITE)
        binding!!.cleanCard.setCardBackgroundColor(Color.WHITE)

        binding!!.batteryCard.getChildAt(0).apply {
            visibility = View.INVISIBLE
            clearAnimation()
        }
        binding!!.largeFileCard.getChildAt(0).apply {
            visibility = View.INVISIBLE
            clearAnimation()
        }
        binding!!.uninstallCard.getChildAt(0).apply {
            visibility = View.INVISIBLE
            clearAnimation()
        }
        binding!!.boosterCard.getChildAt(0).apply {
            visibility = View.INVISIBLE
            clearAnimation()
        }
        binding!!.cleanCard.getChildAt(0).apply {
            visibility = View.INVISIBLE
            clearAnimation()
        }
        // Only levels 2, 4, 5, 8 and 9 highlight a card; any other value leaves all five plain.
        // For example, level 4 tints batteryCard #FFF0F0 and starts its indicator sliding.
        when (CleanLevels.level()) {
            2 -> animateCard(binding!!.cleanCard)
            4 -> animateCard(binding!!.batteryCard)
            5 -> animateCard(binding!!.boosterCard)
            8 -> animateCard(binding!!.largeFileCard)
            9 -> animateCard(binding!!.uninstallCard)
        }
    }

    /**
     * Removes the level observers and detaches the ad listener, so ad callbacks stop reaching this
     * fragment once its view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        rootActivity.levelData?.removeObservers(viewLifecycleOwner)
        rootActivity.adManager?.listener = null
    }

    override fun onAdLoaded() = addNativeAd()

    override fun onAdClosed() {}

    override fun onAdFailed() {}

    /**
     * Empties the native ad container when the ad manager removes its ad.
     */
    override fun onAdRemoved() = binding!!.nativeAdContainer.removeAllViews().let { }

    companion object {
        /**
         * Request index passed to the click handlers of the first pair of views.
         */
        const val REQUEST_NONE = 0
    }
}
