/*
 * Scanning screen: onViewCreated logs an ad_scan event, spins the icon, wires the badge to a click
 * listener holding this fragment, shows the scan ad and then runs the scan loop in a coroutine
 * tied to the fragment's lifecycle.
 */
package com.ralrobex.all.page.appm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.appmanager.ScanAppViewModel
import app.appmanager.ScanLoopCoroutine
import com.booster.clean.fast.master.tool.R
import event.EventLogger
import event.EventParamsBuilder
import app.fragment.BaseFragment
import kotlinx.coroutines.launch
import app.listener.FragmentClickListener
import app.ui.AdContainerBinding

class ScanAppFragment : BaseFragment() {
    private lateinit var binding: AdContainerBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AdContainerBinding.bind(layoutInflater.inflate(R.layout.scan_app_fragment, container, false))
        val viewModel = ViewModelProvider(this).get(ScanAppViewModel::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val eventName = "ad_scan"
        val eventParams = Bundle().apply { putString("Key","show_chance") }
        // The same Bundle is passed both into the builder and as the separate parameter argument.
        EventLogger.log(EventParamsBuilder.build(eventName,eventParams,"<<<","ad_scan",">>>======"),eventParams,"FBEvent")

        binding.icon.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_anim).also {
            // A LinearInterpolator overrides whatever the animation resource sets, so the rotation
            // turns at a constant speed with no easing at the cycle ends.
            it.interpolator = LinearInterpolator()
        })
        binding.badge.setOnClickListener(FragmentClickListener(this))
        this.rootActivity.scanAd.show()
        // The loop gets the fragment and its coroutine scope; the fragment's lifecycleScope
        // cancels it when the fragment is destroyed, not merely when its view goes.
        lifecycleScope.launch {
            ScanLoopCoroutine(this@ScanAppFragment, this).run()
        }


    }

    companion object {
        const val defaultFlagScan = 0
        const val CLASS_ID = defaultFlagScan
    }
}
