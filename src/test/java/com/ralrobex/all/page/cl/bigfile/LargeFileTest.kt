package com.ralrobex.all.page.cl.bigfile

import android.app.AppOpsManager
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bigfile.LargeFileScanner
import com.booster.clean.fast.master.tool.R
import com.google.android.material.tabs.TabLayout
import model.BigFileType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartTest
import java.io.File
import java.io.RandomAccessFile
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Large files from the home card, and LargeFileScanner's category rules. */
@RunWith(RobolectricTestRunner::class)
class LargeFileTest {
    private val looper get() = shadowOf(Looper.getMainLooper())
    private val mib = 1024L * 1024

    /** A sparse file of [size] bytes under external storage. */
    private fun file(name: String, size: Long) = File(Environment.getExternalStorageDirectory(), name).apply {
        // setLength extends the file without writing its bytes. The scanner sees the full size,
        // but the disk holds almost nothing.
        parentFile!!.mkdirs(); RandomAccessFile(this, "rw").use { it.setLength(size) }
    }

    @Test
    fun tabsShowTheFilesAndCleanDeletesTheSelected() {
        // Tab 0 is video, 1 image, 2 audio and 3 other. c.jpg at 2 MiB is under the image
        // threshold, so no tab lists it.
        val video = file("movies/a.mp4", 12 * mib)
        val big = file("b.jpg", 4 * mib)
        val small = file("c.jpg", 2 * mib)
        val other = file("d.bin", 25 * mib)
        val activity = StartTest.launch()
        // Grants all-files access through app ops. Without it the card opens the system settings
        // page instead of the scan.
        shadowOf(activity.getSystemService(AppOpsManager::class.java)).setMode(
            "android:manage_external_storage", activity.applicationInfo.uid, activity.packageName, AppOpsManager.MODE_ALLOWED)
        activity.findViewById<View>(R.id.home_large_file).performClick()
        var steps = 0
        // Polls for up to 300 rounds. The sleep gives other threads real time, and idleFor
        // advances the paused main-looper clock by 100 ms.
        while (activity.navController.currentDestination?.id != R.id.bigFileFragment && steps++ < 300) {
            Thread.sleep(20); looper.idleFor(Duration.ofMillis(100))
        }
        assertEquals(R.id.bigFileFragment, activity.navController.currentDestination?.id)

        val list = activity.findViewById<RecyclerView>(R.id.large_file_list)
        val all = activity.findViewById<CheckBox>(R.id.large_select_all_cb)
        fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()
        fun tab(i: Int): List<String> {
            // Selecting a tab only takes effect once the looper runs, so the list is read after
            // idle().
            activity.findViewById<TabLayout>(R.id.big_file_title).getTabAt(i)!!.select(); looper.idle()
            // Each row reads as "name size". The header total is appended last, so an empty tab
            // yields just the total.
            return (0 until list.childCount).map { text(list.getChildAt(it), R.id.large_item_title) + " " + text(list.getChildAt(it), R.id.large_item_size_tv) } +
                text(activity.window.decorView, R.id.file_type_title)
        }
        assertEquals(listOf("b.jpg 4MB", "4MB"), tab(1))
        // The audio tab is empty, so its total is "0B" and select-all stays disabled.
        assertEquals(listOf("0B"), tab(2))
        assertFalse(all.isEnabled)
        assertEquals(listOf("a.mp4 12MB", "12MB"), tab(0))
        // Select-all on the video tab checks its only row.
        activity.findViewById<View>(R.id.large_select_all_ll).performClick(); looper.idle()
        assertTrue(list.getChildAt(0).findViewById<CheckBox>(R.id.large_item_cb).isChecked)
        assertEquals(listOf("d.bin 25MB", "25MB"), tab(3))
        // Checking the only row on the other tab also turns select-all on.
        list.getChildAt(0).performClick(); looper.idle()
        assertTrue(all.isChecked)

        // Clean deletes the checked files from every tab: a.mp4 and d.bin, 12 + 25 = 37 MB on the
        // result page.
        activity.findViewById<View>(R.id.large_file_clean).performClick()
        looper.idle()
        assertFalse(video.exists()); assertFalse(other.exists())
        assertTrue(big.exists()); assertTrue(small.exists())
        assertEquals(R.id.endFragment, activity.navController.currentDestination?.id)
        assertEquals("37MB", activity.findViewById<TextView>(R.id.end_dis_title).text.toString())
        assertEquals(activity.getString(R.string.large_file), activity.findViewById<TextView>(R.id.end_back_title).text.toString())
    }

    @Test
    fun categoryFollowsExtensionAndThreshold() {
        // Thresholds are 3 MiB for images, 10 MiB for audio and video, and 20 MiB for other. Each
        // pair sits exactly at and one byte under a threshold. Extensions match regardless of
        // case.
        file("IMG.JPG", 3 * mib); file("less.png", 3 * mib - 1)
        file("song.Mp3", 10 * mib); file("short.wav", 10 * mib - 1)
        // Only the text after the last dot counts: my.holiday.mp4 is video, while clip.mp4.bak
        // falls to other, where 12 MiB is too small.
        file("my.holiday.mp4", 10 * mib); file("clip.mp4.bak", 12 * mib)
        // A 20 MiB image stays in IMAGE and is not also counted in OTHER.
        file("huge.jpg", 20 * mib)
        // A name with no extension is other. x.iso one byte under 20 MiB is dropped.
        file("README", 20 * mib); file("notes", 20 * mib - 1); file("x.iso", 20 * mib - 1)
        val done = CountDownLatch(1)
        // scan reports through the callback. The latch bounds the wait to 10 s.
        LargeFileScanner.scan { done.countDown() }
        assertTrue(done.await(10, TimeUnit.SECONDS))
        fun names(t: BigFileType) = LargeFileScanner.groupFor(t).items.map { it.name }.sorted()
        assertEquals(listOf("IMG.JPG", "huge.jpg"), names(BigFileType.IMAGE))
        assertEquals(listOf("song.Mp3"), names(BigFileType.AUDIO))
        assertEquals(listOf("my.holiday.mp4"), names(BigFileType.VIDEO))
        assertEquals(listOf("README"), names(BigFileType.OTHER))
        // The group total is the sum of its items: only README's 20 MiB.
        assertEquals(20 * mib, LargeFileScanner.groupFor(BigFileType.OTHER).totalSize)
    }
}
