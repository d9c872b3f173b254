package com.ralrobex.all.page.launch

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import clean.CleanRegistry
import com.booster.clean.fast.master.tool.R
import com.github.shadowsocks.bg.BaseService
import com.ralrobex.all.FastApp
import com.ralrobex.all.RootActivity2
import com.ralrobex.all.manager.FastDataStore
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import start.StartTest
import vpn.VPNFragmentArgs
import work.WorkFragmentArgs

/** The launch screen's routing (notifyAction, first-launch "l_oad" rules) and home's storage-access path. */
@RunWith(RobolectricTestRunner::class)
class LaunchHomeTest {
    private val looper get() = shadowOf(Looper.getMainLooper())
    private val controllers = mutableListOf<ActivityController<RootActivity2>>()
    private val store get() = FastDataStore.getInstance(FastApp.app)

    private fun RootActivity2.destination() = navController.currentDestination?.id

    private fun runUntil(maxSeconds: Int, done: () -> Boolean) {
        var steps = 0
        while (!done() && steps++ < maxSeconds * 10) looper.idleFor(Duration.ofMillis(100))
        looper.idle()
    }

    private fun launch(intent: Intent = StartTest.launcherIntent()): RootActivity2 {
        val controller = Robolectric.buildActivity(RootActivity2::class.java, intent).setup()
        controllers += controller
        runUntil(30) { controller.get().destination() != R.id.launchFragment }
        return controller.get()
    }

    @Before
    fun setUp() {
        LaunchFragment.firstLaunch = true
        store.putString("l_oad", "{\"info\":\"off\",\"rate\":0}")
        CleanRegistry.pendingActions.apply { clear(); addAll(listOf(2, 4, 5, 8, 9)) }
    }

    @After
    fun tearDown() {
        controllers.forEach { it.pause().stop().destroy() }
        looper.idle()
        RootActivity2.connectionState.value = BaseService.State.Idle
    }

    @Test
    fun launchBarClimbsReadsTheAdConfigAndNotifyAction2OpensFastClean() {
        FastApp.adData = null
        FastApp.app.getSharedPreferences("FAST", Context.MODE_PRIVATE).edit().putString("adConfig", "{}").commit()
        val controller = Robolectric.buildActivity(
            RootActivity2::class.java, RootActivity2.getActionIntent(FastApp.app, 2, false)
        ).setup()
        controllers += controller
        val activity = controller.get()
        for (i in 0 until 25) { println("DBG $i " + android.animation.ValueAnimator.getDurationScale() + " " + activity.resources.getResourceEntryName(activity.destination()!!) + " " + activity.findViewById<TextView>(R.id.fc_float_text)?.text); looper.idleFor(Duration.ofMillis(500)) }
        val percent = activity.findViewById<TextView>(R.id.fc_float_text).text.toString()
        assertTrue(percent, percent.removeSuffix("%").toInt() in 40..60)
        assertNotNull(FastApp.adData)
        runUntil(15) { activity.destination() != R.id.launchFragment }
        assertEquals(R.id.fastCleanFragment, activity.destination())
    }

    @Test
    fun loadRulesDecideTheFirstLaunchAutoOpen() {
        val home = R.id.navigation_home
        val vpn = R.id.VPNFragment
        val cases = listOf(
            Triple("""{"info":"off","rate":100}""", "utm_source=ads", home),
            Triple("""{"info":"on","rate":100}""", "organic", vpn),
            Triple("""{"info":"refer","rate":100}""", "utm_source=ads", vpn),
            Triple("""{"info":"refer","rate":100}""", "organic", home),
            Triple("""{"info":"on","rate":0}""", "utm_source=ads", home),
            Triple("""{"info":"on",""", "utm_source=ads", home)
        )
        // a malformed stored ad config is ignored: the earlier value stays
        val earlier = com.ralrobex.all.data.FastAD()
        FastApp.adData = earlier
        FastApp.app.getSharedPreferences("FAST", Context.MODE_PRIVATE).edit().putString("adConfig", "{oops").commit()
        for ((config, referrer, expected) in cases) {
            store.putString("l_oad", config)
            store.putString("ins_ref", referrer)
            LaunchFragment.firstLaunch = true
            val activity = launch()
            assertEquals("$config $referrer", expected, activity.destination())
            if (expected == vpn) {
                assertTrue(VPNFragmentArgs.fromBundle(activity.navController.currentBackStackEntry!!.arguments!!).autoConnect)
            }
            controllers.removeLast().pause().stop().destroy()
        }
        assertSame(earlier, FastApp.adData)
        // with the tunnel up, "on" opens the clean page; a second launch in the process opens nothing
        RootActivity2.connectionState.value = BaseService.State.Connected
        store.putString("l_oad", """{"info":"on","rate":100}""")
        LaunchFragment.firstLaunch = true
        assertEquals(R.id.fastCleanFragment, launch().destination())
        controllers.removeLast().pause().stop().destroy()
        assertEquals(home, launch().destination())
    }

    @Test
    fun homeCardsWithoutStorageAccessAskAndContinueOnceGranted() {
        val activity = launch()
        val controller = controllers.last()
        fun indicator(card: Int) = activity.findViewById<ViewGroup>(card).getChildAt(0).visibility
        // the card CleanLevels names is highlighted: junk clean until its result page has shown
        assertEquals(View.VISIBLE, indicator(R.id.home_clean_temp))
        CleanRegistry.pendingActions.remove(2)
        controller.pause().resume()
        looper.idle()
        assertEquals(View.INVISIBLE, indicator(R.id.home_clean_temp))
        assertEquals(View.VISIBLE, indicator(R.id.home_battery))

        val ops = shadowOf(activity.getSystemService(AppOpsManager::class.java))
        fun access(mode: Int) = ops.setMode("android:manage_external_storage", activity.applicationInfo.uid, activity.packageName, mode)
        for ((card, page) in listOf(R.id.home_clean_temp to R.id.fastCleanFragment, R.id.home_large_file to R.id.workFragment)) {
            access(AppOpsManager.MODE_ERRORED)
            activity.findViewById<View>(card).performClick()
            looper.idle()
            assertEquals(R.id.navigation_home, activity.destination())
            assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(activity).nextStartedActivity.action)
            controller.pause().resume()
            looper.idle()
            assertEquals(R.id.navigation_home, activity.destination())
            access(AppOpsManager.MODE_ALLOWED)
            controller.pause().resume()
            looper.idle()
            assertEquals(page, activity.destination())
            if (page == R.id.workFragment) assertEquals(8, WorkFragmentArgs.fromBundle(activity.navController.currentBackStackEntry!!.arguments!!).notifyAction)
            activity.navController.popBackStack(R.id.navigation_home, false)
            looper.idle()
        }
    }
}
