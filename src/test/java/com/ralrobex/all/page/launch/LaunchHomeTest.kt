package com.ralrobex.all.page.launch

import android.app.AppOpsManager
import android.content.Context
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.fragment.BaseFragment
import clean.CleanRegistry
import com.booster.clean.fast.master.tool.R
import com.github.shadowsocks.bg.BaseService
import com.ralrobex.all.FastApp
import com.ralrobex.all.RootActivity2
import com.ralrobex.all.data.FastAD
import com.ralrobex.all.manager.FastDataStore
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import start.Launches
import start.StartTest
import vpn.VPNFragmentArgs
import java.time.Duration
import work.WorkFragmentArgs

/** Launch routing (notifyAction, first-launch "l_oad" rules) and home's storage-access path. */
@RunWith(RobolectricTestRunner::class)
class LaunchHomeTest : LaunchHomeTest.Flow() {

    /** Launches (destroyed after each test) and clock helpers. */
    open class Flow : Launches() {
        val store get() = FastDataStore.getInstance(FastApp.app)

        fun RootActivity2.page() = (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as BaseFragment
        fun RootActivity2.args() = navController.currentBackStackEntry!!.arguments!!
        fun RootActivity2.click(id: Int) = findViewById<View>(id).performClick().also { looper.idle() }
        fun android.app.Dialog.tap(id: Int) = findViewById<View>(id).performClick().also { looper.idle() }

        /**
         * Collects every text set after the listener is added, each passed through show.
         */
        fun TextView.record(show: (String) -> String = { it }) = mutableListOf<String>().also { texts ->
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) { texts += show(s.toString()) }
            })
        }

        @Before
        fun resetState() {
            // Each test starts as a first launch with the auto-open off (rate 0), so launches land
            // on home unless a test changes this.
            LaunchFragment.firstLaunch = true
            store.putString("l_oad", "{\"info\":\"off\",\"rate\":0}")
            // Pending actions are shared by the process and are restored to the same list for
            // every test.
            CleanRegistry.pendingActions.apply { clear(); addAll(listOf(2, 4, 5, 8, 9)) }
        }

        @After
        override fun tearDown() {
            // The launched activities are destroyed before the shared flags are reset.
            super.tearDown()
            RootActivity2.connectionState.value = BaseService.State.Idle
            FastApp.isCleanDialogOn = false
            FastApp.hmInEnabled = false
        }
    }

    private fun adConfig(json: String) =
        FastApp.app.getSharedPreferences("FAST", Context.MODE_PRIVATE).edit().putString("adConfig", json).commit()

    @Test
    fun launchBarClimbsReadsTheAdConfigAndNotifyAction2OpensFastClean() {
        // Cleared so that the non-null check below shows the launch reading the stored ad config.
        FastApp.adData = null
        adConfig("{}")
        val controller = build(RootActivity2.getActionIntent(FastApp.app, 2, false)).create().start()
        val activity = controller.get()
        // The recorder is attached after start() but before resume(), so it sees the bar from its
        // first value.
        val labels = activity.findViewById<TextView>(R.id.fc_float_text).record()
        controller.postCreate(null).resume().visible()
        runUntil(30) { activity.destination() != R.id.launchFragment }
        val percents = labels.map { it.removeSuffix("%").toInt() }
        // More than 20 updates, never decreasing, ending at 100.
        assertTrue("$percents", percents.size > 20 && percents == percents.sorted() && percents.last() == 100)
        assertNotNull(FastApp.adData)
        assertEquals(R.id.fastCleanFragment, activity.destination())
    }

    @Test
    fun leavingBeforeTheBarEndsStopsIt() {
        // frames wait for the clock, so the 20 s bar is still running when the activity goes
        ShadowChoreographer.setPaused(true)
        try {
            val activity = build(StartTest.launcherIntent()).setup().get()
            looper.idleFor(Duration.ofSeconds(5))
            assertEquals(R.id.launchFragment, activity.destination())
            destroyLast()
            // the bar's end would otherwise try to navigate from the destroyed page
            looper.idleFor(Duration.ofSeconds(20))
        } finally {
            ShadowChoreographer.setPaused(false)
        }
    }

    @Test
    fun loadRulesDecideTheFirstLaunchAutoOpen() {
        val (home, vpn) = R.id.navigation_home to R.id.VPNFragment
        // "{oops" cannot be parsed, so adData must stay this same object, as checked after the
        // loop.
        val earlier = FastAD() // a malformed stored ad config is ignored
        FastApp.adData = earlier
        adConfig("{oops")
        // "off" opens home, "on" opens the VPN page for any referrer, and "refer" opens it only
        // for "ads". Rate 0 and truncated JSON both fall back to home.
        for ((config, referrer, expected) in listOf(
            Triple("""{"info":"off","rate":100}""", "ads", home),
            Triple("""{"info":"on","rate":100}""", "organic", vpn),
            Triple("""{"info":"refer","rate":100}""", "ads", vpn),
            Triple("""{"info":"refer","rate":100}""", "organic", home),
            Triple("""{"info":"on","rate":0}""", "ads", home),
            Triple("""{"info":"on",""", "ads", home)
        )) {
            store.putString("l_oad", config)
            store.putString("ins_ref", referrer)
            // Reset on every pass, because the rule applies only to a first launch.
            LaunchFragment.firstLaunch = true
            val activity = launch()
            assertEquals("$config $referrer", expected, activity.destination())
            if (expected == vpn) assertTrue(VPNFragmentArgs.fromBundle(activity.args()).autoConnect)
            destroyLast()
        }
        assertSame(earlier, FastApp.adData)
        // tunnel up: "on" opens the clean page; a second launch opens nothing
        RootActivity2.connectionState.value = BaseService.State.Connected
        store.putString("l_oad", """{"info":"on","rate":100}""")
        LaunchFragment.firstLaunch = true
        assertEquals(R.id.fastCleanFragment, launch().destination())
        destroyLast()
        // firstLaunch is not reset, so the second launch opens home even with "on".
        assertEquals(home, launch().destination())
    }

    @Test
    fun homeCardsWithoutStorageAccessAskAndContinueOnceGranted() {
        val activity = launch()
        val controller = controllers.last()
        fun indicator(card: Int) = activity.findViewById<ViewGroup>(card).getChildAt(0).visibility
        // The home page re-checks highlights and pending permission requests on resume.
        fun resume() = controller.pause().resume().also { looper.idle() }
        // CleanLevels' card is highlighted: junk clean until its result page has shown
        assertEquals(View.VISIBLE, indicator(R.id.home_clean_temp))
        // Once action 2 is no longer pending, the highlight moves from junk clean to battery.
        CleanRegistry.pendingActions.remove(2)
        resume()
        assertEquals(View.INVISIBLE, indicator(R.id.home_clean_temp))
        assertEquals(View.VISIBLE, indicator(R.id.home_battery))

        val ops = shadowOf(activity.getSystemService(AppOpsManager::class.java))
        fun access(mode: Int) = ops.setMode("android:manage_external_storage", activity.applicationInfo.uid, activity.packageName, mode)
        for ((card, page) in listOf(R.id.home_clean_temp to R.id.fastCleanFragment, R.id.home_large_file to R.id.workFragment)) {
            // Denied access sends the user to the all-files settings screen, and home stays put.
            // Granting it and resuming continues to the card's page.
            access(AppOpsManager.MODE_ERRORED)
            activity.click(card)
            assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(activity).nextStartedActivity.action)
            resume()
            assertEquals(R.id.navigation_home, activity.destination())
            access(AppOpsManager.MODE_ALLOWED)
            resume()
            assertEquals(page, activity.destination())
            // The large-file card goes through the work page with notifyAction 8.
            if (page == R.id.workFragment) assertEquals(8, WorkFragmentArgs.fromBundle(activity.args()).notifyAction)
            // Back to home so the next card starts from there.
            activity.navController.popBackStack(R.id.navigation_home, false)
            looper.idle()
        }
    }
}
