package com.ralrobex.all.page.setting

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.fragment.BaseFragment
import app.listener.AccessDialog
import app.listener.FastSecurityDialog
import clean.CleanRegistry
import com.booster.clean.fast.master.tool.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralrobex.all.FastApp
import com.ralrobex.all.RootActivity2
import com.ralrobex.all.manager.FastDataStore
import com.ralrobex.all.page.launch.LaunchFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import start.StartTest

/** Settings (policy page, share, rate), the G page and the dialogs, driven through RootActivity2. */
@RunWith(RobolectricTestRunner::class)
class SettingDialogsTest {
    private val looper get() = shadowOf(Looper.getMainLooper())
    private val controllers = mutableListOf<ActivityController<RootActivity2>>()

    private fun launch(): RootActivity2 {
        val controller = Robolectric.buildActivity(RootActivity2::class.java, StartTest.launcherIntent()).setup()
        controllers += controller
        var steps = 0
        while (controller.get().destination() == R.id.launchFragment && steps++ < 300) looper.idleFor(Duration.ofMillis(100))
        looper.idle()
        return controller.get()
    }
    private fun RootActivity2.destination() = navController.currentDestination?.id
    private fun RootActivity2.page() = (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment as BaseFragment
    private fun RootActivity2.click(id: Int) { findViewById<View>(id).performClick(); looper.idle() }

    private fun openSettings() = launch().apply {
        click(R.id.tools_center_entry)
        assertEquals(R.id.settingFragment, destination())
    }

    @Before
    fun setUp() {
        LaunchFragment.firstLaunch = true
        FastDataStore.getInstance(FastApp.app).putString("l_oad", "{\"info\":\"off\",\"rate\":0}")
        CleanRegistry.pendingActions.apply { clear(); addAll(listOf(2, 4, 5, 8, 9)) }
    }

    @After
    fun tearDown() {
        controllers.forEach { it.pause().stop().destroy() }
        looper.idle()
        FastApp.isSFuncOn = false
        FastApp.hmInEnabled = false
    }

    @Test
    fun policyPageLoadsAndTheBackButtonsPop() {
        val activity = openSettings()
        activity.click(R.id.setting_policy)
        assertEquals(R.id.webFragment, activity.destination())
        val web = activity.findViewById<WebView>(R.id.web_view)
        val progress = activity.findViewById<View>(R.id.progress)
        assertEquals("https://app-policy.example/Policy/", shadowOf(web).lastLoadedUrl)
        assertEquals(View.VISIBLE, progress.visibility)
        shadowOf(web).webChromeClient.onProgressChanged(web, 60)
        assertEquals(View.VISIBLE, progress.visibility)
        shadowOf(web).webChromeClient.onProgressChanged(web, 100)
        assertEquals(View.GONE, progress.visibility)
        shadowOf(web).webViewClient.onReceivedSslError(web, ReflectionHelpers.callConstructor(SslErrorHandler::class.java), null)
        assertEquals("ssl_error", FirebaseAnalytics.getInstance(activity).events.last().first)
        activity.click(R.id.back_button)
        assertEquals(R.id.settingFragment, activity.destination())

        activity.navController.navigate(R.id.gFragment)
        looper.idle()
        activity.click(R.id.back_button)
        assertEquals(R.id.settingFragment, activity.destination())
    }

    @Test
    fun shareStartsAChooserAndRateOpensTheStorePage() {
        val activity = openSettings()
        val link = "https://play.google.com/store/apps/details?id=com.booster.clean.fast.master.tool"
        activity.click(R.id.setting_share)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals(activity.getString(R.string.app_name) + " " + link, send.getStringExtra(Intent.EXTRA_TEXT))

        activity.click(R.id.setting_rate)
        val rate = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals(Uri.parse(link), rate.data)
        assertEquals("com.android.vending", rate.`package`)
        // no store app: the click is ignored
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        activity.click(R.id.setting_rate)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(R.id.settingFragment, activity.destination())
    }

    @Test
    fun firstLaunchCleanDialogCountsDownThenOpensFastClean() {
        FastApp.isSFuncOn = true
        val activity = launch()
        val dialog = activity.cleanDialog
        assertTrue(dialog.isShowing)
        assertFalse(shadowOf(dialog).isCancelable)
        val button = dialog.findViewById<TextView>(R.id.button)
        for (s in 3 downTo 0) {
            assertEquals("GO(${s}s)", button.text.toString())
            assertEquals(R.id.navigation_home, activity.destination())
            looper.idleFor(Duration.ofSeconds(1))
        }
        looper.idle()
        assertFalse(dialog.isShowing)
        assertEquals(R.id.fastCleanFragment, activity.destination())
    }

    @Test
    fun dialogButtonsRunTheirActionsThenDismiss() {
        FastApp.hmInEnabled = true
        val activity = launch()
        // ActionDialog: 30 s on home shows it; Start opens the task home recommends (junk clean)
        looper.idleFor(Duration.ofSeconds(31))
        val home = activity.page()
        assertTrue(home.getDialog().isShowing)
        home.getDialog().findViewById<View>(R.id.button).performClick()
        looper.idle()
        assertFalse(home.getDialog().isShowing)
        assertEquals(R.id.fastCleanFragment, activity.destination())

        // ManagerDialog: a page's back (onCleanClicked) shows it; Go On opens the task, the close icon goes home
        val page = activity.page()
        page.onCleanClicked()
        assertTrue(page.getProgressDialog().isShowing)
        page.getProgressDialog().findViewById<View>(R.id.button).performClick()
        looper.idle()
        assertFalse(page.getProgressDialog().isShowing)
        assertEquals(R.id.fastCleanFragment, activity.destination())
        page.onCleanClicked()
        page.getProgressDialog().findViewById<View>(R.id.close_icon).performClick()
        looper.idle()
        assertFalse(page.getProgressDialog().isShowing)
        assertEquals(R.id.navigation_home, activity.destination())

        // leaving home cancels the countdown; back on home it runs again and the close icon only dismisses
        looper.idleFor(Duration.ofSeconds(20))
        activity.click(R.id.tools_center_entry)
        looper.idleFor(Duration.ofSeconds(20))
        assertFalse(home.getDialog().isShowing)
        activity.navController.popBackStack(R.id.navigation_home, false)
        looper.idleFor(Duration.ofSeconds(31))
        assertTrue(home.getDialog().isShowing)
        home.getDialog().findViewById<View>(R.id.close_icon).performClick()
        looper.idle()
        assertFalse(home.getDialog().isShowing)
        assertEquals(R.id.navigation_home, activity.destination())

        // AccessDialog: the button runs the action and dismisses, the icon only dismisses
        var ran = 0
        val access = AccessDialog(activity) { ran++ }
        access.show()
        access.findViewById<View>(R.id.button).performClick()
        assertEquals(1, ran)
        assertFalse(access.isShowing)
        access.show()
        access.findViewById<View>(R.id.icon).performClick()
        assertEquals(1, ran)
        assertFalse(access.isShowing)

        // FastSecurityDialog: GO runs onTimeout at once and stops the countdown; the icon dismisses without it
        val secure = FastSecurityDialog(activity) { ran++ }
        secure.show()
        looper.idle()
        secure.findViewById<View>(R.id.button).performClick()
        assertEquals(2, ran)
        assertFalse(secure.isShowing)
        secure.show()
        secure.findViewById<View>(R.id.icon).performClick()
        looper.idleFor(Duration.ofSeconds(5))
        assertEquals(2, ran)
        assertFalse(secure.isShowing)
    }
}
