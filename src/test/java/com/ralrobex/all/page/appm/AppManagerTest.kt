package com.ralrobex.all.page.appm

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.util.UninstallMonitor
import com.booster.clean.fast.master.tool.R
import com.ralrobex.all.RootActivity2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import start.StartTest
import java.time.Duration

/** App manager from the home uninstall card, and UninstallMonitor's queue rules. */
@RunWith(RobolectricTestRunner::class)
class AppManagerTest {
    private val looper get() = shadowOf(Looper.getMainLooper())
    private val app get() = RuntimeEnvironment.getApplication()

    private fun install(pkg: String, flags: Int) = shadowOf(app.packageManager).installPackage(PackageInfo().apply {
        packageName = pkg
        // Flags 0 mark a user app. The label is the last name segment: "com.user.alpha" gives
        // "alpha".
        applicationInfo = ApplicationInfo().apply { packageName = pkg; this.flags = flags; nonLocalizedLabel = pkg.substringAfterLast('.') }
    })

    private fun removed(pkg: String?) = Intent(Intent.ACTION_PACKAGE_REMOVED).apply { if (pkg != null) data = Uri.parse("package:$pkg") }

    @Test
    fun selectedAppsAreUninstalledOneByOneThenTheResultOpens() {
        install("com.user.alpha", 0)
        install("com.user.beta", 0)
        // System apps are left out of the list.
        install("com.sys.gamma", ApplicationInfo.FLAG_SYSTEM)
        val activity = StartTest.launch()
        activity.findViewById<View>(R.id.home_uninstall).performClick()
        looper.idle()
        assertEquals(R.id.scanAppFragment, activity.navController.currentDestination?.id)
        // The scan page hands over to the app manager within 4 s of main-looper time.
        looper.idleFor(Duration.ofSeconds(4))
        assertEquals(R.id.appManagerFragment, activity.navController.currentDestination?.id)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.app_progress).visibility)
        // a pause and resume with the view kept: interstitials are held back again on return
        val pages = activity.supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager
        // Pausing the page clears interstitialBusy, and resuming it sets the flag again.
        pages.beginTransaction().setMaxLifecycle(pages.primaryNavigationFragment!!, Lifecycle.State.STARTED).commitNow()
        assertFalse(RootActivity2.interstitialBusy.get())
        pages.beginTransaction().setMaxLifecycle(pages.primaryNavigationFragment!!, Lifecycle.State.RESUMED).commitNow()
        assertTrue(RootActivity2.interstitialBusy.get())

        val list = activity.findViewById<RecyclerView>(R.id.app_list)
        fun rows() = (0 until list.childCount).map { list.getChildAt(it) }
        fun names() = rows().map { it.findViewById<TextView>(R.id.desc).text.toString() }.sorted()
        assertEquals(listOf("com.user.alpha", "com.user.beta"), names())
        assertEquals("alpha", rows().first { it.findViewById<TextView>(R.id.desc).text == "com.user.alpha" }
            .findViewById<TextView>(R.id.item_title).text.toString())
        // Clicking a row toggles its check box.
        rows().forEach { it.performClick(); looper.idle() }
        assertTrue(rows().all { it.findViewById<CheckBox>(R.id.item_check).isChecked })

        activity.findViewById<View>(R.id.app_uninstall).performClick()
        looper.idle()
        // One delete request starts per selected package. Their order is not fixed, so the test
        // reads which package came first.
        val first = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DELETE, first.action)
        // the system's uninstall dialog pauses the page; the queue goes on
        pages.beginTransaction().setMaxLifecycle(pages.primaryNavigationFragment!!, Lifecycle.State.STARTED).commitNow()
        pages.beginTransaction().setMaxLifecycle(pages.primaryNavigationFragment!!, Lifecycle.State.RESUMED).commitNow()
        val firstPkg = first.data!!.schemeSpecificPart
        // The removal broadcast triggers a success toast, drops the row, and starts the next
        // delete.
        activity.sendBroadcast(removed(firstPkg))
        looper.idle()
        assertEquals("Uninstall $firstPkg success", ShadowToast.getTextOfLatestToast())
        val secondPkg = listOf("com.user.alpha", "com.user.beta").single { it != firstPkg }
        assertEquals(listOf(secondPkg), names())
        assertEquals("package:$secondPkg", shadowOf(activity).nextStartedActivity.dataString)

        activity.sendBroadcast(removed(secondPkg))
        looper.idle()
        assertEquals(R.id.uninstallOpFragment, activity.navController.currentDestination?.id)
        var steps = 0
        // Up to 300 steps of 100 ms, which is 30 s of looper time, for the operation page to reach
        // the result.
        while (activity.navController.currentDestination?.id != R.id.endFragment && steps++ < 300) looper.idleFor(Duration.ofMillis(100))
        assertEquals(R.id.endFragment, activity.navController.currentDestination?.id)
        assertEquals(activity.getString(R.string.app_manager), activity.findViewById<TextView>(R.id.end_back_title).text.toString())
        assertEquals("Complete!", activity.findViewById<TextView>(R.id.end_dis_title).text.toString())
    }

    @Test
    fun emptyQueueStopsAndMissingDataStillAdvances() {
        var stopped = 0
        val gone = mutableListOf<String>()
        // UninstallMonitor state is static, so the queue and callbacks are set here and reset at
        // the end.
        UninstallMonitor.pendingPackages.clear()
        UninstallMonitor.onStoppedCallback = { stopped++ }
        UninstallMonitor.uninstallCallback = { gone.add(it) }
        // Empty queue: the stop callback runs, nothing starts, the unregistered receiver is tolerated.
        UninstallMonitor.uninstallPending(app)
        assertEquals(1, stopped)
        assertNull(shadowOf(app).nextStartedActivity)

        // A broadcast without a data string names no package, but the next queued one still starts.
        UninstallMonitor.pendingPackages["com.user.next"] = PackageInfo()
        UninstallMonitor.receiver.onReceive(app, removed(null))
        // A removal that names no package fires no callback and shows no toast.
        assertEquals(emptyList<String>(), gone)
        assertNull(ShadowToast.getLatestToast())
        val next = shadowOf(app).nextStartedActivity
        assertEquals("package:com.user.next", next.dataString)
        // Started from the application context, so the intent needs NEW_TASK.
        assertTrue((next.flags and Intent.FLAG_ACTIVITY_NEW_TASK) != 0)
        // Starting a package removes it from the queue.
        assertTrue(UninstallMonitor.pendingPackages.isEmpty())
        // The stop callback does not run again while a package was still left to start.
        assertEquals(1, stopped)
        UninstallMonitor.onStoppedCallback = null
        UninstallMonitor.uninstallCallback = null
    }
}
