/*
 * Builds a result screen from navigation arguments: onCreateView fills titles, icon and
 * background, hides the shortcut row that matches the action code, and for codes 5 and 4 fills a
 * phone-state panel with memory and storage or battery details. Click listeners for the shortcut
 * rows are attached after that. onViewCreated shows or loads a native ad into endAdContent and
 * installs a listener, which onDestroyView removes. On each resume two lazily built CleanState
 * objects are started. Each one pairs a Source and a Callback class, defined at the bottom of the
 * file, that wrap this fragment.
 */
package com.ralrobex.all.page

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SimpleAdapter
import androidx.lifecycle.ViewModelProvider
import ads.NativeAdScanner
import clean.CleanRegistry
import clean.CleanState
import com.booster.clean.fast.master.tool.R
import com.ralrobex.all.FastApp
import databinding.AdContentBinding
import databinding.EndBinding
import app.fragment.BaseFragment
import app.fragment.EndFragmentArgs
import pages.EndViewModel
import app.fragment.ResultActionListener
import app.fragment.ResultClickListener
import utils.DeviceUtils

class EndFragment : BaseFragment() {
    /**
     * Set in onCreateView and read later by onViewCreated and by the ad listener. Because it is
     * lateinit, any read before onCreateView throws.
     */
    private lateinit var endFragmentBinding: EndBinding
    @JvmField
    var pendingAdFlag = false
    @JvmField
    val cleanSources = lazy {CleanState(CleanSource(this),CleanCallback(this))}
    @JvmField
    val boosterSources = lazy {CleanState(BoosterSource(this),BoosterCallback(this))}

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        endFragmentBinding = EndBinding.inflate(layoutInflater, container, false)
        // The bundle only feeds the log line below; it is not passed anywhere else.
        val bundle = Bundle()
        bundle.putString("Key","show_chance")
        Log.e("FBEvent","<<<"+"ad_result"+">>>======$bundle")
        // Starts loading the end ad as soon as the view is inflated, before the arguments are
        // read.
        rootActivity.endAd.load()
        val fragmentArgs = EndFragmentArgs.fromBundle(requireArguments())
        endFragmentBinding.endBackTitle.text = fragmentArgs.backTitle
        // A value of -1 for iconRes or pageBackground keeps the drawable that the layout already
        // has.
        if (fragmentArgs.iconRes != -1) endFragmentBinding.endIcon.setImageResource(fragmentArgs.iconRes)
        if (fragmentArgs.pageBackground != -1) endFragmentBinding.colorBg.setBackgroundResource(
            fragmentArgs.pageBackground
        )
        endFragmentBinding.endDisTitle.text = fragmentArgs.displayTitle
        endFragmentBinding.endHintTitle.text = fragmentArgs.hintTitle
        endFragmentBinding.boosterV.setActionText("OPEN")
        // Removes the current action code from CleanRegistry.pendingActions before the switch
        // below reads that code.
        CleanRegistry.pendingActions.remove(fragmentArgs.action)
        // The VPN flag is used throughout this method. When connected, endVItem is hidden and each
        // action case below plays its action animation and sets a red icon. When not connected,
        // only the boosterV animation runs.
        if (FastApp.isVpnConnected){
            endFragmentBinding.endVItem.visibility = View.GONE
        }else{
            endFragmentBinding.boosterV.playAnimation()
        }
        // Each case hides the row for its own action code. Codes with no case leave every row
        // visible.
        when (fragmentArgs.action) {
            5 -> {
                endFragmentBinding.endBoosterItem.visibility = View.GONE
                if (FastApp.isVpnConnected){
                    endFragmentBinding.cleanAction.playAnimation()
                }
                if (FastApp.isVpnConnected){
                    endFragmentBinding.iconClean.setImageResource(R.mipmap.red_clean)
                }
                with(endFragmentBinding.endPhoneState) {
                    visibility = View.VISIBLE
                    phoneInfoPanelBinding.primaryPanel.visibility = View.VISIBLE
                    phoneInfoPanelBinding.secondaryPanel.visibility = View.VISIBLE
                    // Memory in use is total minus available, as a percent of total. For example,
                    // 8 GB total and 3 GB available give (8 - 3) / 8 * 100 = 62.5, truncated to
                    // 62.
                    val totalMemory = DeviceUtils.totalMemory()
                    val memoryInfo = ActivityManager.MemoryInfo()
                    (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(
                        memoryInfo
                    )
                    val percent = ((totalMemory - memoryInfo.availMem) / DeviceUtils.totalMemory().toFloat() * 100).toInt()
                    phoneInfoPanelBinding.primaryPercent.text = "$percent%"
                    phoneInfoPanelBinding.primaryTitle.text = "Memory used"
                    phoneInfoPanelBinding.primaryProgress.setProgressCompat(percent, true)
                    // Although the variable is called free, it holds total bytes minus available
                    // bytes, which is storage in use. For example, 1,000,000 blocks with 250,000
                    // available give 75.
                    val stat = StatFs(Environment.getExternalStorageDirectory().absolutePath)
                    val blockSize = stat.blockSize.toLong()
                    val totalBlocks = stat.blockCount * blockSize
                    val free = (totalBlocks - blockSize * stat.availableBlocks.toLong())
                    val storePercent = (free/ totalBlocks.toFloat() * 100).toInt()
                    // Both percents above 40 give Bad, exactly one above 40 gives Normal, and
                    // neither gives Good. For example, memory 62 and storage 30 give Normal.
                    phoneInfoPanelBinding.statusText.text = if (percent> 40 || storePercent > 40) {
                        if (percent > 40 && storePercent > 40) "Bad phone status" else "Normal phone status"
                    } else
                        "Good phone status"
                    phoneInfoPanelBinding.secondaryPercent.text = "$storePercent%"
                    phoneInfoPanelBinding.secondaryTitle.text = "Store used"
                    phoneInfoPanelBinding.secondaryProgress.setProgressCompat(storePercent, true)
                    val phoneLabels = (context.getSystemService(Context.WIFI_SERVICE) as WifiManager).run {
                        val info = dhcpInfo.dns1
                        // dns1 stores the address low byte first, so each shift pulls the next
                        // octet. For example, 0x0101A8C0 becomes 192.168.1.1.
                        val address = "${(info) and 0xff}." + "${(info shr 8) and 0xff}." + "${(info shr 16) and 0xff}." + "${(info shr 24) and 0xff}"
                        listOf(
                            hashMapOf("title" to "DNS", "content" to address),
                            hashMapOf("title" to "MAC", "content" to connectionInfo.bssid),
                            hashMapOf("title" to "Android version", "content" to Build.VERSION.RELEASE),
                            hashMapOf("title" to "Root", "content" to if (DeviceUtils.isRooted(FastApp.app)) "Rooting" else "Not rooted")
                        )
                    }
                    // SimpleAdapter copies each map's "title" and "content" values into item_title
                    // and item_content of one item_phone_label row.
                    phoneInfoPanelBinding.labelList.adapter = SimpleAdapter(context,
                        phoneLabels,
                        R.layout.item_phone_label,
                        arrayOf("title", "content"),
                        intArrayOf(R.id.item_title, R.id.item_content)
                    )
                }
                endFragmentBinding.endResultItem.visibility = View.GONE
            }
            4 -> {
                endFragmentBinding.endBatteryItem.visibility = View.GONE
                if (FastApp.isVpnConnected){
                    endFragmentBinding.cleanAction.playAnimation()
                }
                if (FastApp.isVpnConnected){
                    endFragmentBinding.iconClean.setImageResource(R.mipmap.red_clean)
                }
                endFragmentBinding.endPhoneState.visibility =View.VISIBLE
                with(endFragmentBinding.endPhoneState) {
                    phoneInfoPanelBinding.primaryPanel.visibility = View.VISIBLE
                    // Passing a null receiver returns the last sticky battery broadcast without
                    // registering anything, so no unregister call is needed.
                    val intent = IntentFilter(Intent.ACTION_BATTERY_CHANGED).run {
                        context.registerReceiver(null, this)
                    }
                    // Battery capacity is read from the hidden PowerProfile class.
                    val profile = kotlin.runCatching {
                        Class.forName("com.android.internal.os.PowerProfile").run {
                            val any = getConstructor(Context::class.java).newInstance(FastApp.app)
                            getMethod("getBatteryCapacity").invoke(any) as Double
                        }
                    }
                    // With no sticky broadcast, only primaryPanel is made visible and no percent,
                    // status text or label list is set.
                    if (intent != null) {
                        // A missing level falls back to DEFAULT_CODE, which is 0 and shows as Bad.
                        // Levels 40 to 70 give Normal, 0 to 39 give Bad, and anything above 70
                        // gives Good. For example, 55 gives Normal and 71 gives Good.
                        val percent = (intent.getIntExtra(BatteryManager.EXTRA_LEVEL,DEFAULT_CODE))
                        phoneInfoPanelBinding.primaryProgress.setProgress(percent)
                        phoneInfoPanelBinding.primaryPercent.text = "$percent%"
                        phoneInfoPanelBinding.statusText.text = when (percent) {
                            in 40..70 -> "Normal battery condition"
                            in 0..39  -> "Bad battery condition"
                            else -> "Good battery condition"
                        }
                        intent.getIntExtra(BatteryManager.EXTRA_LEVEL,DEFAULT_CODE)
                        val phoneLabels = listOf(
                            hashMapOf("title" to "Voltage", "content" to "${intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE,DEFAULT_CODE)}mV"),
                            hashMapOf("title" to "Temperature", "content" to "${(intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE,DEFAULT_CODE) / 10)}\u2103"),
                            hashMapOf("title" to "Capacity", "content" to "${profile.getOrNull() ?: "--"}mA")
                        )
                        phoneInfoPanelBinding.labelList.adapter = SimpleAdapter(context,
                            phoneLabels,
                            R.layout.item_phone_label,
                            arrayOf("title", "content"),
                            intArrayOf(R.id.item_title, R.id.item_content)
                        )
                    }
                    endFragmentBinding.endResultItem.visibility = View.GONE
                }
            }
            2 -> {
                endFragmentBinding.endItemClean.visibility = View.GONE
                if (FastApp.isVpnConnected){
                    endFragmentBinding.boosterAction.playAnimation()
                }
                if (FastApp.isVpnConnected){
                    endFragmentBinding.iconBooster.setImageResource(R.mipmap.red_booster)
                }
            }
            8 -> {
                endFragmentBinding.endLargefileItem.visibility = View.GONE
                if (FastApp.isVpnConnected){
                    endFragmentBinding.cleanAction.playAnimation()
                }
                if (FastApp.isVpnConnected){
                    endFragmentBinding.iconClean.setImageResource(R.mipmap.red_clean)
                }
            }
            9 -> {
                endFragmentBinding.endUninstallItem.visibility = View.GONE
                if (FastApp.isVpnConnected){
                    endFragmentBinding.cleanAction.playAnimation()
                }
                if (FastApp.isVpnConnected){
                    endFragmentBinding.iconClean.setImageResource(R.mipmap.red_clean)
                }
            }
            // Code 6 hides no row. While connected to a VPN it reloads the main, end and back ads
            // together.
            6 -> {
                if (FastApp.isVpnConnected){
                    rootActivity.mainAd.load()
                    rootActivity.endAd.load()
                    rootActivity.backAd.load()
                }
            }
        }
        endFragmentBinding.cleanAction.setActionText("Clean")
        endFragmentBinding.boosterAction.setActionText("Scan")
        endFragmentBinding.saverAction.setActionText("GO")
        endFragmentBinding.fileAction.setActionText("GO")
        endFragmentBinding.uninstallAction.setActionText("GO")
        // Two listener classes alternate across the rows, each given this fragment and an index
        // from 0 to 3. Indices repeat across the classes, so only the pair of class and index is
        // unique per row.
        endFragmentBinding.endIcBack.setOnClickListener(ResultClickListener(this@EndFragment,0))
        endFragmentBinding.endVItem.setOnClickListener(ResultActionListener(this@EndFragment,0))
        endFragmentBinding.endBatteryItem.setOnClickListener(ResultClickListener(this@EndFragment,1))
        endFragmentBinding.endBoosterItem.setOnClickListener(ResultActionListener(this@EndFragment,1))
        endFragmentBinding.endItemClean.setOnClickListener(ResultClickListener(this@EndFragment,2))
        endFragmentBinding.endLargefileItem.setOnClickListener(ResultActionListener(this@EndFragment,2))
        endFragmentBinding.endUninstallItem.setOnClickListener(ResultClickListener(this@EndFragment,3))
        return endFragmentBinding.root
    }

    override fun onDestroyView() {
        // Clears the listener so that a later load or close callback does not touch the binding of
        // a destroyed view.
        rootActivity.scannerNativeAd.listener = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        // Touching value here creates each CleanState on the first resume. The booster state is
        // started before the clean state.
        boosterSources.value.start()
        cleanSources.value.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = ViewModelProvider(this).get(EndViewModel::class.java)
        // If an ad is already loaded it is shown at once. Otherwise a load starts, and the
        // listener set below shows the ad when onLoaded fires.
        if (rootActivity.scannerNativeAd.hasAd()) {
            Log.d("Unit-AD", "Fast-req adScannerNative pre show ")
            rootActivity.scannerNativeAd.show(
                endFragmentBinding.endAdContent,
                AdContentBinding.inflate(layoutInflater, endFragmentBinding.endAdContent, false).root,
                true
            )
        } else {
            rootActivity.scannerNativeAd.load()
        }
        // Replaces any earlier listener on the shared scanner. Every show inflates a fresh
        // AdContentBinding into endAdContent.
        rootActivity.scannerNativeAd.listener = object : NativeAdScanner.Listener{
            override fun onLoaded() {
                Log.d("Unit-AD", "Fast-req adScannerNative loaded pre show ")
                rootActivity.scannerNativeAd.show(
                    endFragmentBinding.endAdContent,
                    AdContentBinding.inflate(layoutInflater,endFragmentBinding.endAdContent,false).root,
                    true
                )
            }
            override fun onFailed() = Unit

            override fun onClicked() = Unit

            // Clears the shown ad and starts loading the next one, so a later onLoaded can fill
            // the container again.
            override fun onClosed() {
                endFragmentBinding.endAdContent.removeAllViews()
                rootActivity.scannerNativeAd.load()

            }

        }
    }

    companion object {
        /**
         * The fallback for every getIntExtra call above, so a missing level, voltage or
         * temperature shows as 0.
         */
        const val DEFAULT_CODE = 0
    }
}

/**
 * Each call to cleaningChecked creates a new ExternalStorageAccessCheck for the fragment, invokes
 * it and returns its Boolean.
 */
class CleanSource(private val fragment: EndFragment) : CleanState.Source {

    override fun cleaningChecked(): Boolean {
        return ExternalStorageAccessCheck(fragment)()
    }
}

class CleanCallback(private val fragment: EndFragment) : CleanState.Callback {

    /**
     * The done flag is ignored. Each call creates a NavigateToCleanAction for the fragment and
     * invokes it.
     */
    override fun setCleaningChecked(done: Boolean) = NavigateToCleanAction(fragment)()

}

/**
 * Works like CleanSource, but runs ManageStorageCheck to get the Boolean.
 */
class BoosterSource(private val fragment: EndFragment) : CleanState.Source {

    override fun cleaningChecked(): Boolean {
        return ManageStorageCheck(fragment)()
    }
}

class BoosterCallback(private val fragment: EndFragment) : CleanState.Callback {

    /**
     * The done flag is ignored here too. Each call runs an EndFragmentNavAction built from the
     * fragment.
     */
    override fun setCleaningChecked(done: Boolean) = EndFragmentNavAction(fragment)()

}
