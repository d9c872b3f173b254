package com.ralrobex.all.page.setting

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.widget.TextView
import app.listener.AccessDialog
import app.listener.FastSecurityDialog
import com.booster.clean.fast.master.tool.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralrobex.all.FastApp
import com.ralrobex.all.page.launch.LaunchHomeTest
import java.time.Duration
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import start.StartTest

/** Settings (policy, share, rate), the G page and the dialogs, through RootActivity2. */
@RunWith(RobolectricTestRunner::class)
class SettingDialogsTest : LaunchHomeTest.Flow() {

    /**
     * Every settings test starts from home; the tools entry must land on the settings page, or the
     * later clicks find no views.
     */
    private fun openSettings() = launch().apply {
        click(R.id.tools_center_entry)
        assertEquals(R.id.settingFragment, destination())
    }

    @Test
    fun policyPageLoadsAndTheBackButtonsPop() {
        val activity = openSettings()
        activity.click(R.id.setting_policy)
        assertEquals(R.id.webFragment, activity.destination())
        val web = shadowOf(activity.findViewById<WebView>(R.id.web_view))
        val progress = activity.findViewById<View>(R.id.progress)
        assertEquals("https://app-policy.example/Policy/", web.lastLoadedUrl)
        assertEquals(View.VISIBLE, progress.visibility)
        // The chrome client is called directly with a null view; at 100 the progress bar must be
        // gone.
        web.webChromeClient.onProgressChanged(null, 100)
        assertEquals(View.GONE, progress.visibility)
        // The handler is built by reflection because SslErrorHandler has no constructor an app can
        // call; the client must then log ssl_error as the latest analytics event.
        web.webViewClient.onReceivedSslError(null, ReflectionHelpers.callConstructor(SslErrorHandler::class.java), null)
        assertEquals("ssl_error", FirebaseAnalytics.getInstance(activity).events.last().first)
        activity.click(R.id.back_button)
        assertEquals(R.id.settingFragment, activity.destination())
        // The G page is reached straight from settings, so its back button must return to
        // settings, not home.
        activity.navController.navigate(R.id.gFragment)
        // Lets the navigation settle before the back button is clicked.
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
        assertEquals(activity.getString(R.string.app_name) + " " + link, send.getStringExtra(Intent.EXTRA_TEXT))
        activity.click(R.id.setting_rate)
        val rate = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals(Uri.parse(link), rate.data)
        assertEquals("com.android.vending", rate.`package`)
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true) // no store app: ignored
        // checkActivities(true) makes startActivity throw ActivityNotFoundException when nothing
        // resolves the intent; the rate click must catch it and start nothing.
        activity.click(R.id.setting_rate)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun firstLaunchCleanDialogCountsDownThenOpensFastClean() {
        // Set before the activity is built, since the clean dialog is read right after create.
        FastApp.isCleanDialogOn = true
        val controller = build(StartTest.launcherIntent()).create()
        val activity = controller.get()
        val dialog = activity.cleanDialog
        // Each label the button shows is kept with the destination at that moment, so the list
        // proves the countdown ran on home.
        val texts = dialog.findViewById<TextView>(R.id.button).record { "$it@" + activity.destination() }
        controller.start().postCreate(null).resume().visible()
        // Waits at most 40 seconds, far more than a 3-to-0 countdown and the navigation need.
        runUntil(40) { activity.destination() == R.id.fastCleanFragment }
        val home = R.id.navigation_home
        // Four labels, 3 down to 0, all on home: the page changes only after 0s.
        assertEquals(listOf("GO(3s)@$home", "GO(2s)@$home", "GO(1s)@$home", "GO(0s)@$home"), texts)
        // The dialog can't be cancelled and has closed once it navigates.
        assertFalse(shadowOf(dialog).isCancelable || dialog.isShowing)
        assertEquals(R.id.fastCleanFragment, activity.destination())
    }

    @Test
    fun dialogButtonsRunTheirActionsThenDismiss() {
        // Set before launch so home starts its countdown job.
        FastApp.hmInEnabled = true
        val activity = launch()
        // ActionDialog: home's countdown runs while home shows and stops when home is left
        val home = activity.page()
        val countdown = home.countDownJob!!.also { assertTrue(it.isActive) }
        activity.click(R.id.tools_center_entry)
        // Leaving home must cancel the job, or it keeps running behind another page.
        assertTrue(countdown.isCancelled)
        // Pops back to the existing home entry (not inclusive), so `home` is again the page shown.
        activity.navController.popBackStack(R.id.navigation_home, false)
        val action = home.getDialog()
        action.show()
        action.tap(R.id.close_icon)
        assertFalse(action.isShowing)
        action.show()
        action.tap(R.id.button) // the task home recommends: junk clean
        assertFalse(action.isShowing)
        assertEquals(R.id.fastCleanFragment, activity.destination())

        // ManagerDialog (a page's onCleanClicked): Go On opens the task, the close icon goes home
        activity.page().apply { onCleanClicked() }.getProgressDialog().apply { tap(R.id.button); assertFalse(isShowing) }
        assertEquals(R.id.fastCleanFragment, activity.destination())
        // The page is now the fast clean page reached above; its close icon must bring the user
        // back home.
        activity.page().apply { onCleanClicked() }.getProgressDialog().apply { assertTrue(isShowing); tap(R.id.close_icon); assertFalse(isShowing) }
        assertEquals(R.id.navigation_home, activity.destination())

        // AccessDialog: the button runs the action, the icon only dismisses
        var ran = 0
        // The dialog is shown again before the icon tap so the icon acts on an open dialog; ran
        // counts only button runs.
        AccessDialog(activity) { ran++ }.apply { show(); tap(R.id.button); show(); tap(R.id.icon); assertFalse(isShowing) }
        // One run: the icon tap added none.
        assertEquals(1, ran)

        // FastSecurityDialog: GO runs onTimeout and stops the countdown; the icon only dismisses
        FastSecurityDialog(activity) { ran++ }.apply { show(); tap(R.id.button); assertFalse(isShowing); show(); tap(R.id.icon) }
        // After the icon closes the second showing, 5 s of clock pass; ran staying at 2 means
        // neither the icon nor the stopped countdown called onTimeout.
        looper.idleFor(Duration.ofSeconds(5))
        assertEquals(2, ran)
    }
}
