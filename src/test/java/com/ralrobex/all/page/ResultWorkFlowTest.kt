package com.ralrobex.all.page

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.net.DhcpInfo
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import app.fragment.EndFragmentArgs
import com.booster.clean.fast.master.tool.R
import com.ralrobex.all.RootActivity2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import start.Launches
import work.WorkFragmentArgs

/**
 * The result page (entries, hidden entry per action, storage-access branch) and the work page
 * (modes and doNextWork routing), driven through RootActivity2.
 */
@RunWith(RobolectricTestRunner::class)
class ResultWorkFlowTest : Launches() {
    private fun RootActivity2.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun RootActivity2.visibility(id: Int) = findViewById<View>(id).visibility

    /**
     * Valid only while workFragment is the current entry, because it parses that entry's
     * arguments.
     */
    private fun RootActivity2.notifyAction() =
        WorkFragmentArgs.fromBundle(navController.currentBackStackEntry!!.arguments!!).notifyAction

    private fun openResult(activity: RootActivity2, action: Int) {
        // Builder order is amount text, hint, back title, icon, then action.
        activity.navController.navigate(
            R.id.endFragment,
            EndFragmentArgs.Builder("12MB", "Cleaned", activity.getString(R.string.title_clean), R.mipmap.end_finish_icon, action)
                .build().toBundle()
        )
        looper.idle()
    }

    private fun storageAccess(activity: RootActivity2, mode: Int) {
        // The manage_external_storage app-op decides whether storage entries navigate or first
        // send the user to settings.
        shadowOf(activity.getSystemService(AppOpsManager::class.java)).setMode(
            "android:manage_external_storage", activity.applicationInfo.uid, activity.packageName, mode
        )
    }

    @Test
    fun resultPageBoosterEntryReachesTheWorkPageAndThenPhoneBoost() {
        val activity = launch()
        openResult(activity, 2)
        assertEquals(R.id.endFragment, activity.destination())
        assertEquals(activity.getString(R.string.title_clean), activity.text(R.id.end_back_title))
        assertEquals("12MB", activity.text(R.id.end_dis_title))
        assertEquals("Cleaned", activity.text(R.id.end_hint_title))
        // The clean entry is hidden because action 2 is the page just finished.
        assertEquals(View.GONE, activity.visibility(R.id.end_item_clean))
        assertEquals(0, activity.findViewById<android.view.ViewGroup>(R.id.end_ad_content).childCount)

        activity.findViewById<View>(R.id.end_booster_item).performClick()
        looper.idle()
        assertEquals(R.id.workFragment, activity.destination())
        assertEquals(5, activity.notifyAction())
        assertEquals("Initialization...", activity.text(R.id.scan_display_title))
        // The click logs Fast_result_click, carrying "speed" for the booster entry.
        assertTrue(ShadowLog.getLogsForTag("FBEvent").any { it.msg.contains("Fast_result_click") && it.msg.contains("speed") })

        // The work page moves on to phone boost by itself once its scan ends.
        runUntil(40) { activity.destination() == R.id.boostPhoneFragment }
        assertEquals(R.id.boostPhoneFragment, activity.destination())
    }

    @Test
    fun workPageWithAction4ReachesTheBatteryPage() {
        val activity = launch()
        activity.navController.navigate(R.id.workFragment, WorkFragmentArgs.Builder().setNotifyAction(4).build().toBundle())
        looper.idle()
        assertEquals("Initialization...", activity.text(R.id.scan_display_title))
        runUntil(40) { activity.destination() == R.id.batteryFragment }
        assertEquals(R.id.batteryFragment, activity.destination())
    }

    @Test
    fun workPageOpenedFromANotificationRoutesThroughTheLaunchScreen() {
        // A notification intent with action 4 lands straight on the work page carrying that
        // action.
        val intent = RootActivity2.getActionIntent(RuntimeEnvironment.getApplication(), 4, false)
        val activity = launch(intent)
        assertEquals(R.id.workFragment, activity.destination())
        assertEquals(4, activity.notifyAction())
        runUntil(40) { activity.destination() == R.id.batteryFragment }
        assertEquals(R.id.batteryFragment, activity.destination())
    }

    @Test
    fun eachActionHidesItsOwnEntry() {
        val activity = launch()
        shadowOf(activity.getSystemService(Context.WIFI_SERVICE) as WifiManager).setDhcpInfo(DhcpInfo())
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80)
        )
        val entries = mapOf(
            5 to R.id.end_booster_item, 4 to R.id.end_battery_item, 2 to R.id.end_item_clean,
            8 to R.id.end_largefile_item, 9 to R.id.end_uninstall_item
        )
        // Action 6 matches no entry, so all five entries stay visible for it.
        for (action in listOf(2, 4, 5, 6, 8, 9)) {
            openResult(activity, action)
            for ((entryAction, entry) in entries) {
                val expected = if (entryAction == action) View.GONE else View.VISIBLE
                assertEquals("action $action, entry of $entryAction", expected, activity.visibility(entry))
            }
            // the VPN entry stays while no tunnel is up
            assertEquals(View.VISIBLE, activity.visibility(R.id.end_v_item))
            // The phone-state panel shows only for battery (4) and booster (5).
            val panel = if (action == 4 || action == 5) View.VISIBLE else View.GONE
            assertEquals(panel, activity.visibility(R.id.end_phone_state))
        }
    }

    @Test
    fun entriesRouteToTheirPages() {
        val activity = launch()
        // With access allowed, the large-file and clean entries navigate without the settings
        // detour.
        storageAccess(activity, AppOpsManager.MODE_ALLOWED)
        val routes = listOf(
            R.id.end_v_item to (R.id.VPNFragment to -1),
            R.id.end_battery_item to (R.id.workFragment to 4),
            R.id.end_booster_item to (R.id.workFragment to 5),
            R.id.end_item_clean to (R.id.fastCleanFragment to -1),
            R.id.end_largefile_item to (R.id.workFragment to 8),
            R.id.end_uninstall_item to (R.id.workFragment to 9)
        )
        for ((entry, target) in routes) {
            // Each click leaves the result page, so it is reopened before every entry.
            openResult(activity, 6)
            activity.findViewById<View>(entry).performClick()
            looper.idle()
            assertEquals(target.first, activity.destination())
            if (target.second != -1) assertEquals(target.second, activity.notifyAction())
        }
        // Popping back to home first makes the back button's target home.
        activity.navController.popBackStack(R.id.navigation_home, false)
        openResult(activity, 6)
        activity.findViewById<View>(R.id.end_ic_back).performClick()
        looper.idle()
        assertEquals(R.id.navigation_home, activity.destination())
    }

    @Test
    fun withoutStorageAccessTheEntryWaitsAndContinuesOnceGranted() {
        val activity = launch()
        val controller = controllers.last()
        // MODE_ERRORED denies all-files access.
        storageAccess(activity, AppOpsManager.MODE_ERRORED)

        openResult(activity, 2)
        activity.findViewById<View>(R.id.end_largefile_item).performClick()
        looper.idle()
        assertEquals(R.id.endFragment, activity.destination())
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(activity).nextStartedActivity.action)
        // a resume without access keeps waiting
        controller.pause().resume()
        looper.idle()
        assertEquals(R.id.endFragment, activity.destination())

        storageAccess(activity, AppOpsManager.MODE_ALLOWED)
        controller.pause().resume()
        looper.idle()
        assertEquals(R.id.workFragment, activity.destination())
        assertEquals(8, activity.notifyAction())

        // The same wait applies to the clean entry, which continues to the clean page once access
        // is granted.
        storageAccess(activity, AppOpsManager.MODE_ERRORED)
        openResult(activity, 8)
        activity.findViewById<View>(R.id.end_item_clean).performClick()
        looper.idle()
        assertEquals(R.id.endFragment, activity.destination())
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(activity).nextStartedActivity.action)
        storageAccess(activity, AppOpsManager.MODE_ALLOWED)
        controller.pause().resume()
        looper.idle()
        assertEquals(R.id.fastCleanFragment, activity.destination())
    }
}
