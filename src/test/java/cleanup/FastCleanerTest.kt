package cleanup

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** FastCleaner with the fast clean screen's rules (CleanScanTask): names and directories it takes. */
@RunWith(RobolectricTestRunner::class)
class FastCleanerTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val found = mutableListOf<File>()
    private var batch: List<File>? = null

    /**
     * Files match by name (log, tmp, temp, apk) and directories by name (download, cache); each
     * match goes to the first callback, and the full list to the second.
     */
    private fun cleaner(root: File, timeout: Long = 20000) = FastCleaner(
        root.absolutePath,
        { found.add(it) },
        { batch = it.toList() },
        { it.name.contains("log") || it.name.contains("tmp") || it.name.contains("temp") || it.name.contains("apk") },
        { it.name.contains("download") || it.name.contains("cache") },
        timeout
    )

    private fun file(root: File, path: String) = File(root, path).apply { parentFile!!.mkdirs(); writeText("x") }

    @Test
    fun takesJunkNamesAndWholeCacheDirectories() {
        val root = folder.newFolder("external-cache")
        val junk = listOf(file(root, "a.log"), file(root, "b.tmp"), file(root, "sub/c.temp"), file(root, "sub/deep/d.apk"))
        val keep = listOf(file(root, "keep.txt"), file(root, "sub/photo.jpg"))
        file(root, "cache/inner.txt")
        file(root, "sub/download/inner.log")
        val c = cleaner(root)
        // The timeout is measured from startTime, so it must be set before scanning.
        c.startTime = System.currentTimeMillis()
        c.scan()

        // A matching directory is reported once, and a junk file inside it is not reported
        // separately.
        val expected = junk + File(root, "cache") + File(root, "sub/download")
        assertEquals(expected.toSet(), found.toSet())
        // A directory taken whole is one entry: nothing inside it is visited.
        assertFalse(found.any { it.name == "inner.txt" || it.name == "inner.log" })
        assertTrue(keep.none { it in found })
        // The root is never a match, even when its own name contains "cache".
        assertFalse(root in found)
        // The batch callback receives the same set that was reported one by one.
        assertEquals(found.toSet(), batch!!.toSet())
    }

    @Test
    fun aMatchingNameOnADirectoryIsNotAFileMatch() {
        val root = folder.newFolder("root")
        // "logs" contains "log", but the file rule never applies to directories and the directory
        // rule does not match, so the scan only descends.
        file(root, "logs/keep.txt")
        val c = cleaner(root)
        c.startTime = System.currentTimeMillis()
        c.scan()
        assertEquals(emptyList<File>(), found)
        assertEquals(emptyList<File>(), batch)
    }

    @Test
    fun nothingIsScannedOnceTheTimeoutHasPassed() {
        val root = folder.newFolder("root")
        file(root, "a.log")
        // startTime left at 0: the whole epoch has passed, so the scan stops at once.
        val unset = cleaner(root)
        unset.scan()
        assertEquals(emptyList<File>(), found)
        assertEquals(emptyList<File>(), batch)

        val late = cleaner(root, timeout = 1000)
        // Exactly one timeout already elapsed counts as expired.
        late.startTime = System.currentTimeMillis() - 1000
        // scan also accepts a single file to check directly.
        late.scan(File(root, "a.log"))
        assertEquals(emptyList<File>(), found)

        val inTime = cleaner(root, timeout = 1000)
        inTime.startTime = System.currentTimeMillis()
        inTime.scan(File(root, "a.log"))
        assertEquals(listOf(File(root, "a.log")), found)
    }

    @Test
    fun cleanRequestDeletesFilesAndDirectoriesThenReportsFinished() {
        val root = folder.newFolder("root")
        val log = file(root, "a.log")
        file(root, "cache/inner.txt")
        val keep = file(root, "keep.txt")
        var finished = false
        // Deleting runs on the request's executor, so shutdown and await let the deletes and the
        // finish callback complete before the asserts.
        val request = CleanRequest(listOf(log, File(root, "cache"))) { finished = true }
        request.clean()
        request.executor.shutdown()
        request.executor.awaitTermination(5, java.util.concurrent.TimeUnit.SECONDS)
        assertFalse(log.exists())
        // A directory is deleted along with its contents.
        assertFalse(File(root, "cache").exists())
        assertTrue(keep.exists())
        assertTrue(finished)
    }
}
