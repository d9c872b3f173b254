package com.ralrobex.all.page.phoneboost

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.DhcpInfo
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.view.View
import android.widget.ListView
import android.widget.TextView
import app.fragment.EndFragmentArgs
import com.booster.clean.fast.master.tool.R
import com.ralrobex.all.FastApp
import com.ralrobex.all.RootActivity2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import start.Launches

/**
 * Phone boost and battery saver from their home cards to the result page's panels, with memory,
 * storage and battery values set through Robolectric's shadows.
 */
@RunWith(RobolectricTestRunner::class)
class BoostBatteryFlowTest : Launches(realTime = true) {
    private fun RootActivity2.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Maps each label row's "title" to its "content".
     */
    private fun RootActivity2.labels(): Map<Any?, Any?> {
        val adapter = findViewById<ListView>(R.id.label_list).adapter
        return (0 until adapter.count).associate { i -> (adapter.getItem(i) as Map<*, *>).let { it["title"] to it["content"] } }
    }

    /**
     * Memory and storage with [usedPercent] and [storeUsedPercent] in use, over 1024 units each so
     * that the page's float division lands just above the whole percentage.
     */
    private fun phoneState(usedPercent: Long, storeUsedPercent: Int) {
        val mib = 1024L * 1024
        // Rounds up to whole units out of 1024. For 41% that is (41984 + 99) / 100 = 420 units,
        // and 420 / 1024 ≈ 41.02%, which the page shows as 41%.
        val used = (usedPercent * 1024 + 99) / 100
        val storeUsed = (storeUsedPercent * 1024 + 99) / 100
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context.getSystemService(ActivityManager::class.java)).setMemoryInfo(ActivityManager.MemoryInfo().apply {
            totalMem = 1024 * mib
            availMem = (1024 - used) * mib
        })
        // 1024 blocks in all, with free and available both set to the unused part.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1024, 1024 - storeUsed, 1024 - storeUsed)
    }

    private fun wifi(activity: RootActivity2) {
        val wifi = activity.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // 192.168.1.1, lowest byte first as DhcpInfo holds it
        shadowOf(wifi).setDhcpInfo(DhcpInfo().apply { dns1 = 0x0101A8C0 })
    }

    /**
     * Defaults are 4012 mV and 300 tenths of a degree.
     */
    private fun battery(level: Int, voltage: Int = 4012, temperature: Int = 300) {
        // Sticky, so a receiver registered later still gets these values.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, voltage)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature)
        )
    }

    private fun openResult(activity: RootActivity2, action: Int) {
        // Opens the result page directly with the given action, skipping the scan.
        activity.navController.navigate(
            R.id.endFragment,
            EndFragmentArgs.Builder("", "", "t", R.mipmap.end_finish_icon, action).build().toBundle()
        )
        looper.idle()
    }

    @Test
    fun phoneBoostFromItsCardShowsThePhoneStatePanel() {
        // 75% memory and 60% storage give "Bad".
        phoneState(75, 60)
        val activity = launch()
        wifi(activity)
        activity.findViewById<View>(R.id.home_phone_booster).performClick()
        looper.idle()
        assertEquals(R.id.boostPhoneFragment, activity.destination())
        assertEquals(activity.getString(R.string.action_scan), activity.text(R.id.scan_display_title))

        runUntil(20) { activity.destination() == R.id.endFragment }
        assertEquals(R.id.endFragment, activity.destination())
        assertEquals(activity.getString(R.string.phone_boost_title), activity.text(R.id.end_back_title))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.end_phone_state).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.end_booster_item).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.end_result_item).visibility)
        assertEquals("75%", activity.text(R.id.primary_percent))
        assertEquals("Memory used", activity.text(R.id.primary_title))
        assertEquals("60%", activity.text(R.id.secondary_percent))
        assertEquals("Store used", activity.text(R.id.secondary_title))
        assertEquals("Bad phone status", activity.text(R.id.status_text))
        val labels = activity.labels()
        assertEquals("192.168.1.1", labels["DNS"])
        assertEquals(Build.VERSION.RELEASE, labels["Android version"])
        assertEquals("Not rooted", labels["Root"])
        assertTrue(labels.containsKey("MAC"))
    }

    @Test
    fun batterySaverFromItsCardShowsTheBatteryPanel() {
        battery(55)
        val activity = launch()
        activity.findViewById<View>(R.id.home_battery).performClick()
        looper.idle()
        assertEquals(R.id.batteryFragment, activity.destination())
        assertEquals(activity.getString(R.string.action_scan), activity.text(R.id.title))

        runUntil(20) { activity.destination() == R.id.endFragment }
        assertEquals(R.id.endFragment, activity.destination())
        assertEquals(activity.getString(R.string.battry_title), activity.text(R.id.end_back_title))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.end_battery_item).visibility)
        assertEquals("55%", activity.text(R.id.primary_percent))
        assertEquals("Normal battery condition", activity.text(R.id.status_text))
        val labels = activity.labels()
        assertEquals("4012mV", labels["Voltage"])
        // tenths of a degree Celsius: 300 is 30
        assertEquals("30\u2103", labels["Temperature"])
        assertTrue((labels["Capacity"] as String).endsWith("mA"))
    }

    @Test
    fun batteryStatusThresholdsAndLabels() {
        val activity = launch()
        // Edges: 39 is Bad, 40 and 70 are Normal, and 71 is Good.
        for ((level, status) in listOf(0 to "Bad", 39 to "Bad", 40 to "Normal", 70 to "Normal", 71 to "Good", 100 to "Good")) {
            // 352 tenths shows as 35, so the fraction is dropped, not rounded.
            battery(level, voltage = 3800, temperature = 352)
            openResult(activity, 4)
            assertEquals("$level%", activity.text(R.id.primary_percent))
            assertEquals("$status battery condition", activity.text(R.id.status_text))
            assertEquals("3800mV", activity.labels()["Voltage"])
            assertEquals("35\u2103", activity.labels()["Temperature"])
        }
    }

    @Test
    fun phoneStatusThresholds() {
        val activity = launch()
        wifi(activity)
        for ((state, status) in listOf(
            (75L to 60) to "Bad", (41L to 41) to "Bad", (40L to 90) to "Normal", (90L to 40) to "Normal", (10L to 10) to "Good"
        )) {
            phoneState(state.first, state.second)
            openResult(activity, 5)
            assertEquals("${state.first}%", activity.text(R.id.primary_percent))
            assertEquals("${state.second}%", activity.text(R.id.secondary_percent))
            assertEquals("$status phone status", activity.text(R.id.status_text))
        }
    }

    @Test
    fun backArrowOnTheScanScreensFollowsOnCleanClicked() {
        val activity = launch()
        activity.findViewById<View>(R.id.home_phone_booster).performClick()
        looper.idle()
        activity.findViewById<View>(R.id.clean_ic_back).performClick()
        looper.idle()
        assertEquals(R.id.navigation_home, activity.destination())

        activity.findViewById<View>(R.id.home_battery).performClick()
        looper.idle()
        assertEquals(R.id.batteryFragment, activity.destination())
        // On the battery page the back control is ad_icon.
        activity.findViewById<View>(R.id.ad_icon).performClick()
        looper.idle()
        assertEquals(R.id.navigation_home, activity.destination())
    }

    @Test
    fun withFastCleanRequestedTheFinishDoesNotNavigate() {
        val activity = launch()
        // The flag is shared by the process, so the finally block turns it off even when a check
        // fails.
        FastApp.hmInEnabled = true
        try {
            activity.findViewById<View>(R.id.home_battery).performClick()
            looper.idle()
            // with the progress dialog switch on, back shows the dialog and the page stays
            activity.findViewById<View>(R.id.ad_icon).performClick()
            looper.idle()
            assertEquals(R.id.batteryFragment, activity.destination())
            // Ten seconds pass and the page is still shown.
            runUntil(10) { false }
            assertEquals(R.id.batteryFragment, activity.destination())
        } finally {
            FastApp.hmInEnabled = false
        }
    }
}
