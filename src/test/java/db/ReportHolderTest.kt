package db

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** ReportHolder's file store: the kind 0 directories and the kind 13 cached file. */
@RunWith(RobolectricTestRunner::class)
class ReportHolderTest {
    private val files: File get() = RuntimeEnvironment.getApplication().filesDir

    @Test
    fun directoriesAreCreatedReplacedListedAndDeleted() {
        val root = File(files, ".com.google.firebase.crashlytics.files.v1")
        root.mkdirs()
        File(root, "reports").writeText("not a directory")
        val store = ReportHolder(RuntimeEnvironment.getApplication())
        for (name in listOf("open-sessions", "reports", "priority-reports", "native-reports"))
            assertTrue(name, File(root, name).isDirectory)
        assertEquals(File(root, "x.json"), store.resolveFile("x.json"))
        assertTrue(store.listReports().isEmpty())
        File(root, "priority-reports/p1").writeText("1")
        assertEquals(listOf("p1"), store.listPriorityReports().map { it.name })
        assertEquals(File(root, "open-sessions/s1/meta"), store.ensureFile("s1", "meta"))
        assertTrue(File(root, "open-sessions/s1").isDirectory)
        File(root, "native-reports").deleteRecursively()
        assertTrue(store.listNativeReports().isEmpty())

        val blocker = File(files, "plain").apply { writeText("x") }
        assertThrows(IllegalStateException::class.java) { ReportHolder.ensureDirectory(File(blocker, "sub")) }
        File(root, "open-sessions/s1/meta").writeText("m")
        assertTrue(ReportHolder.deleteRecursively(root))
        assertFalse(root.exists())
        assertFalse(ReportHolder.deleteRecursively(root))
    }

    @Test
    fun cachedBytesAreReadOnceAndHandedOutAsCopies() {
        val file = File(files, "report.bin")
        val missing = ReportHolder(null, files, file, files)
        assertNull(missing.readCachedBytes())
        file.writeBytes(byteArrayOf(1, 2, 3))
        // a failed read is retried
        assertArrayEquals(byteArrayOf(1, 2, 3), missing.readCachedBytes())
        val copy = missing.readCachedBytes()
        copy[0] = 9
        file.writeBytes(byteArrayOf(7))
        assertArrayEquals(byteArrayOf(1, 2, 3), missing.readCachedBytes())
    }
}
