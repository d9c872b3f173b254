package db

import com.google.common.base.Optional
import core.AppInfo
import core.DeviceInfo
import core.InfoSupplier
import core.SignalSources
import core.UptimeInfo
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** ReportHolder's file store (the kind 0 directories and the kind 13 cached file) and its kind 7 signals. */
@RunWith(RobolectricTestRunner::class)
class ReportHolderTest {
    private val files: File get() = RuntimeEnvironment.getApplication().filesDir

    @Test
    fun directoriesAreCreatedReplacedListedAndDeleted() {
        val root = File(files, ".com.google.firebase.crashlytics.files.v1").apply { mkdirs() }
        // A plain file where the reports directory belongs; the constructor must replace it with a
        // directory.
        File(root, "reports").writeText("a file where a directory belongs")
        val store = ReportHolder(RuntimeEnvironment.getApplication())
        assertEquals(List(4) { true }, listOf("open-sessions", "reports", "priority-reports", "native-reports").map { File(root, it).isDirectory })
        assertEquals(File(root, "x.json"), store.resolveFile("x.json"))
        File(root, "priority-reports/p1").writeText("1")
        // A missing directory lists as empty, not as null or an error.
        File(root, "native-reports").delete()
        assertEquals(listOf(emptyList(), listOf("p1"), emptyList()), listOf(store.listReports(), store.listPriorityReports(), store.listNativeReports()).map { l -> l.map { it.name } })
        // ensureFile puts the file under open-sessions/<session> and creates the session
        // directory.
        assertEquals(File(root, "open-sessions/s1/meta"), store.ensureFile("s1", "meta").apply { writeText("m") })
        // A directory can't be made below a file; ensureDirectory throws rather than returning
        // false.
        assertThrows(IllegalStateException::class.java) { ReportHolder.ensureDirectory(File(root, "open-sessions/s1/meta/sub")) }
        assertTrue(ReportHolder.deleteRecursively(root))
        // Deleting what no longer exists returns false.
        assertFalse(root.exists() || ReportHolder.deleteRecursively(root))
    }

    @Test
    fun cachedBytesAreReadOnceAndHandedOutAsCopies() {
        val file = File(files, "report.bin")
        val holder = ReportHolder(null, files, file, files)
        // No file yet, so the read gives null.
        assertNull(holder.readCachedBytes())
        // a failed read is retried; later the cached bytes win over the file
        file.writeBytes(byteArrayOf(1, 2, 3))
        // Writing into the returned array must not change the cached bytes.
        holder.readCachedBytes()[0] = 9
        file.writeBytes(byteArrayOf(7))
        assertArrayEquals(byteArrayOf(1, 2, 3), holder.readCachedBytes())
    }

    private class Device(private val id: String) : DeviceInfo {
        override fun getDeviceId() = id
        override fun getDeviceStatus() = 1
        override fun isOptedOut() = false
        override fun getIntegrity(): Any = id
    }

    @Test
    fun aPresentSignalOverrideWinsOverItsProvider() {
        val sources = SignalSources().apply {
            primaryOverride = Optional.of(Device("override"))
            primaryProvider = InfoSupplier { Device("provided") }
            secondaryOverride = Optional.absent<DeviceInfo>()
            secondaryProvider = InfoSupplier { Device("fallback") }
        }
        val app = object : AppInfo {
            override fun getAdvertisingId() = "ad"
            override fun getVersion() = "v"
            override fun getGmsVersion() = 1
        }
        val map = ReportHolder(app, sources, null, UptimeInfo(), null).collectSignals()
        // dst comes out 0 even though both devices report status 1; gai comes from the app info.
        assertEquals(listOf("override", 0, "fallback", "ad"), listOf(map["did"], map["dst"], map["int"], map["gai"]))
        assertFalse("nt" in map)
    }
}
