package com.ralrobex.all.page.clean

import android.app.AppOpsManager
import start.StartTest.Companion.runUntil
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.booster.clean.fast.master.tool.R
import com.ralrobex.all.RootActivity2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartTest
import java.io.File

/**
 * Junk clean from the home card with storage access: the scan finds the junk under external
 * storage, "Clean" deletes it and the result page names what was cleaned.
 */
@RunWith(RobolectricTestRunner::class)
class JunkCleanFlowTest {
    private val looper get() = shadowOf(Looper.getMainLooper())

    /**
     * Writes real zero bytes, so each file's length equals size.
     */
    private fun junk(root: File, path: String, size: Int) =
        File(root, path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size)) }

    private fun RootActivity2.destination() = navController.currentDestination?.id

    private fun RootActivity2.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun homeCardScansCleansAndShowsTheResult() {
        val root = Environment.getExternalStorageDirectory()
        val mib = 1024 * 1024
        // .log (4 MiB), .tmp (3 MiB) and the cache directory (5 MiB) make the expected 12 MB.
        // keep.txt is 1 MiB and must survive.
        val log = junk(root, "a.log", 4 * mib)
        val tmp = junk(root, "b.tmp", 3 * mib)
        junk(root, "cache/c.bin", 5 * mib)
        val keep = junk(root, "keep.txt", mib)

        val activity = StartTest.launch()
        shadowOf(activity.getSystemService(AppOpsManager::class.java)).setMode(
            "android:manage_external_storage", activity.applicationInfo.uid, activity.packageName, AppOpsManager.MODE_ALLOWED
        )
        activity.findViewById<View>(R.id.home_clean_temp).performClick()
        looper.idle()
        assertEquals(R.id.fastCleanFragment, activity.destination())

        val button = activity.findViewById<Button>(R.id.clean_start)
        // Reaches the scan page's rows through the nav host's child fragments. The last one is
        // taken to be the FastCleanFragment.
        val rows = (activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
            .fragments.last() as FastCleanFragment).viewModel.items
        // The scan has finished only when all of these hold together. Checking the button alone
        // could pass before the size settles.
        runUntil(30) {
            button.isEnabled && button.text == "Clean" && activity.text(R.id.clean_gb_size) == "12MB" && rows.all { it.state == 1 }
        }
        assertEquals(4, rows.size)
        assertTrue(rows.all { it.state == 1 })
        assertEquals("12MB", activity.text(R.id.clean_gb_size))
        assertEquals("Clean", button.text.toString())
        assertTrue(button.isEnabled)

        button.performClick()
        looper.idle()
        assertEquals(R.id.cleanFragment, activity.destination())
        // The clean page moves on to the result page by itself.
        runUntil(20) { activity.destination() == R.id.endFragment }
        assertEquals(R.id.endFragment, activity.destination())

        assertFalse(log.exists())
        assertFalse(tmp.exists())
        // The whole cache directory goes, not only c.bin inside it.
        assertFalse(File(root, "cache").exists())
        assertTrue(keep.exists())

        assertEquals(activity.getString(R.string.title_clean), activity.text(R.id.end_back_title))
        assertEquals("12MB", activity.text(R.id.end_dis_title))
        assertEquals("Cleaned", activity.text(R.id.end_hint_title))
    }

    @Test
    fun backOnTheScanScreenReturnsHome() {
        val activity = StartTest.launch()
        shadowOf(activity.getSystemService(AppOpsManager::class.java)).setMode(
            "android:manage_external_storage", activity.applicationInfo.uid, activity.packageName, AppOpsManager.MODE_ALLOWED
        )
        activity.findViewById<View>(R.id.home_clean_temp).performClick()
        looper.idle()
        assertEquals(R.id.fastCleanFragment, activity.destination())
        activity.findViewById<View>(R.id.clean_ic_back).performClick()
        looper.idle()
        assertEquals(R.id.navigation_home, activity.destination())
    }
}
