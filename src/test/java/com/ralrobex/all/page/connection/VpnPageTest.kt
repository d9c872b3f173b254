package com.ralrobex.all.page.connection

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.Lifecycle
import start.StartTest.Companion.runUntil
import android.view.View
import com.booster.clean.fast.master.tool.R
import com.github.shadowsocks.Core
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.database.Profile
import com.github.shadowsocks.preference.DataStore
import com.ralrobex.all.RootActivity2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService
import start.StartTest
import vpn.VPNFragmentArgs
import vpn.VpnViewModel
import java.time.Duration

/**
 * The VPN page: consent, Idle → Connecting → Connected → Stopping → Idle, the switch, the timer,
 * both result pages, the toast during a transition, the profile pick and the auto-connect argument.
 */
@RunWith(RobolectricTestRunner::class)
class VpnPageTest {
    private val looper get() = shadowOf(Looper.getMainLooper())
    /**
     * connectionState is shared by the process, so it is read fresh on each access.
     */
    private val state get() = RootActivity2.connectionState.value

    @Before
    fun reset() {
        // the connection state and the counter are process-wide (companions)
        RootActivity2.connectionState.value = BaseService.State.Idle
        // The counter lives in a companion. Without this reset a previous test's elapsed time
        // would show here.
        VpnViewModel.resetCountDown()
        // consent already given: VpnService.prepare answers null
        ShadowVpnService.setPrepareResult(null)
    }

    private fun RootActivity2.page() = supportFragmentManager.findFragmentById(R.id.nav_host)!!
        .childFragmentManager.primaryNavigationFragment as VPNFragment

    /**
     * Reads the switch's private field "state" by reflection, so renaming that field breaks these
     * tests.
     */
    private fun VPNFragment.switchState() =
        VSwitcher::class.java.getDeclaredField("state").apply { isAccessible = true }.get(vpnFragmentBinding.switcher)

    private fun RootActivity2.resultArgs() = navController.currentBackStackEntry!!.arguments!!

    @Test
    fun connectsAndDisconnectsFromThePage() {
        // Two stored profiles. The connection must start one of them and store its id in
        // DataStore.
        val ids = listOf(3L, 7L).map { order -> PrivateDatabase.profileDao.create(Profile().apply { userOrder = order }) }
        val activity = StartTest.launch()
        activity.findViewById<View>(R.id.home_v).performClick()
        looper.idle()
        assertEquals(R.id.VPNFragment, activity.navController.currentDestination?.id)
        var page = activity.page()
        assertEquals(VSwitcher.SwitchState.SWITCH_TYPE_OFF, page.switchState())
        assertEquals("00:00:00", page.vpnFragmentBinding.tvTiming.text.toString())
        // paused and resumed with the view kept (as by the consent screen): the switch still follows the state
        val pages = page.parentFragmentManager
        // Capping at STARTED and then raising to RESUMED pauses and resumes the page without
        // destroying its view.
        pages.beginTransaction().setMaxLifecycle(page, Lifecycle.State.STARTED).commitNow()
        pages.beginTransaction().setMaxLifecycle(page, Lifecycle.State.RESUMED).commitNow()

        page.vpnFragmentBinding.switcher.performClick()
        looper.idle()
        assertEquals(BaseService.State.Connecting, state)
        assertEquals(VSwitcher.SwitchState.SWITCH_TYPE_CONNECTING, page.switchState())

        runUntil(15) { activity.navController.currentDestination?.id == R.id.endFragment }
        assertEquals(BaseService.State.Connected, state)
        assertTrue(Core.startedProfileId in ids)
        assertEquals(Core.startedProfileId, DataStore.profileId)
        assertEquals(R.id.endFragment, activity.navController.currentDestination?.id)
        activity.resultArgs().let {
            assertEquals("Connected", it.getString("displayTitle"))
            assertEquals(6, it.getInt("action"))
            assertTrue(it.getBoolean("isFromPostConnect"))
            assertEquals(R.mipmap.end_finish_icon, it.getInt("iconRes"))
        }

        // back on the page: the switch is on and the timer counts each second
        runUntil(2) { false }
        activity.navController.popBackStack()
        looper.idle()
        page = activity.page()
        assertEquals(VSwitcher.SwitchState.SWITCH_TYPE_ON, page.switchState())
        assertEquals(activity.getString(R.string.v_state_connectec), page.vpnFragmentBinding.netTipsContainer.text.toString())
        // countDown is in milliseconds. Three seconds of looper time add exactly 3000.
        val before = VpnViewModel.countDown.value!!
        looper.idleFor(Duration.ofSeconds(3))
        assertEquals(before + 3000, VpnViewModel.countDown.value)
        val seconds = VpnViewModel.countDown.value!! / 1000
        // Shown as hh:mm:ss from whole seconds. The fixed "00:00:" assumes less than a minute has
        // passed.
        assertEquals(String.format("00:00:%02d", seconds), page.vpnFragmentBinding.tvTiming.text.toString())

        page.vpnFragmentBinding.switcher.performClick()
        looper.idle()
        // While stopping, the switch uses the same in-between state as while connecting.
        assertEquals(BaseService.State.Stopping, state)
        assertEquals(VSwitcher.SwitchState.SWITCH_TYPE_CONNECTING, page.switchState())
        runUntil(15) { activity.navController.currentDestination?.id == R.id.endFragment }
        assertEquals(BaseService.State.Idle, state)
        // Stopping is checked through the CLOSE broadcast sent to the application.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.any { it.action == "com.github.shadowsocks.CLOSE" })
        activity.resultArgs().let {
            assertEquals("Not connected", it.getString("displayTitle"))
            assertEquals(R.drawable.fast_failed_background, it.getInt("pageBackground"))
            assertEquals(R.mipmap.end_finish_close, it.getInt("iconRes"))
            assertFalse(it.getBoolean("isFromPostConnect"))
        }
        // After disconnecting the counter is back at zero.
        assertEquals(0L, VpnViewModel.countDown.value)

        // the back icon returns home
        runUntil(2) { false }
        activity.navController.popBackStack()
        looper.idle()
        activity.page().vpnFragmentBinding.backIcon.performClick()
        looper.idle()
        assertEquals(R.id.navigation_home, activity.navController.currentDestination?.id)
    }

    @Test
    fun tapDuringATransitionOnlyShowsTheToast() {
        val activity = StartTest.launch()
        activity.navController.navigate(R.id.VPNFragment)
        looper.idle()
        val page = activity.page()
        page.vpnFragmentBinding.switcher.performClick()
        looper.idle()
        assertEquals(BaseService.State.Connecting, state)
        // A second tap while Connecting shows the toast and leaves the state alone.
        page.vpnFragmentBinding.switcher.performClick()
        looper.idle()
        assertEquals(activity.getString(R.string.vpn_work_tips), ShadowToast.getTextOfLatestToast())
        assertEquals(BaseService.State.Connecting, state)
        // the back icon during the transition: the same toast, the page stays
        ShadowToast.reset()
        page.vpnFragmentBinding.backIcon.performClick()
        looper.idle()
        assertEquals(activity.getString(R.string.vpn_work_tips), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.VPNFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun autoConnectArgumentConnectsOnOpenOnceConsentIsGiven() {
        val activity = StartTest.launch()
        // A non-null prepare result means consent is still needed, so the auto-connect must wait
        // for it.
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.PREPARE"))
        activity.navController.navigate(R.id.VPNFragment, VPNFragmentArgs.Builder().setIsAutoConnect(true).build().toBundle())
        looper.idle()
        assertEquals(BaseService.State.Idle, state)
        // Answers the consent screen with RESULT_OK, which lets the connection start.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        looper.idle()
        assertEquals(BaseService.State.Connecting, state)
        runUntil(15) { activity.navController.currentDestination?.id == R.id.endFragment }
        assertEquals(BaseService.State.Connected, state)
        // back on the page the argument does not toggle again
        runUntil(2) { false }
        activity.navController.popBackStack()
        looper.idle()
        assertEquals(BaseService.State.Connected, state)
    }

    @Test
    fun withoutTheArgumentNothingStarts() {
        val activity = StartTest.launch()
        activity.navController.navigate(R.id.VPNFragment)
        looper.idle()
        // Navigating without arguments leaves autoConnect at its default, false.
        assertFalse(VPNFragmentArgs.fromBundle(activity.page().requireArguments()).autoConnect)
        assertEquals(BaseService.State.Idle, state)
    }

    @Test
    fun profilePickStoresTheIdBeforeStarting() {
        StartTest.launch()
        // none stored: nothing is started, no id stored
        val startedBefore = Core.startedProfileId
        runBlocking { VpnViewModel.SelectRandomProfileJob().run() }
        assertEquals(startedBefore, Core.startedProfileId)
        assertEquals(0L, DataStore.profileId)

        // several: each start takes one of them, stored in DataStore.profileId first
        val ids = (1..4).map { order -> PrivateDatabase.profileDao.create(Profile().apply { userOrder = order.toLong() }) }
        // Four profiles with orders 1 to 4, so the next order is 5.
        assertEquals(5L, PrivateDatabase.profileDao.nextOrder())
        val picked = (1..20).map {
            runBlocking { VpnViewModel.SelectRandomProfileJob().run() }
            assertEquals(DataStore.profileId, Core.startedProfileId)
            Core.startedProfileId
        }
        assertTrue(picked.all { it in ids })
        // Checks that the picks vary. If all four were equally likely, twenty identical picks
        // would have odds of 4 / 4^20, about 3.6e-12.
        assertTrue(picked.toSet().size > 1)
    }
}
