package app.fragment

import android.os.Bundle
import app.fastclean.FastCleanFragmentArgs
import app.launch.LaunchFragmentArgs
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import vpn.VPNFragmentArgs
import work.WorkFragmentArgs

/** The safe-args style classes: required keys, defaults, equality and bundle round trips. */
@RunWith(RobolectricTestRunner::class)
class NavArgsTest {
    private fun bundleOf(vararg pairs: Pair<String, Any?>) = Bundle().apply {
        // A null value goes through putString, so the key is present with a null value.
        for ((k, v) in pairs) when (v) { is Int -> putInt(k, v); is Boolean -> putBoolean(k, v); else -> putString(k, v as String?) }
    }
    private fun end(vararg pairs: Pair<String, Any?>) = EndFragmentArgs.fromBundle(bundleOf(*pairs))
    private fun EndFragmentArgs.all() = listOf(backTitle, displayTitle, hintTitle, iconRes, pageBackground, isFromPostConnect, action)

    @Test
    fun endArgsRequiredKeysDefaultsAndNullBackTitle() {
        // backTitle defaults to Junk Clean, the ints to -1 and the flag to false. hintTitle may be
        // null.
        assertEquals(listOf("Junk Clean", "Done", null, -1, -1, false, -1), end("displayTitle" to "Done", "hintTitle" to null).all())
        // A missing displayTitle or hintTitle is rejected, as is a null backTitle that is present,
        // and so is the bundle of default-constructed args.
        for (bad in listOf(bundleOf("hintTitle" to "h"), bundleOf("displayTitle" to "d"),
                bundleOf("displayTitle" to "d", "hintTitle" to "h", "backTitle" to null), EndFragmentArgs().toBundle()))
            assertThrows(IllegalArgumentException::class.java) { EndFragmentArgs.fromBundle(bad) }
        // The Builder also rejects a null backTitle.
        assertThrows(IllegalArgumentException::class.java) { EndFragmentArgs.Builder("d", "h", null) }
    }

    @Test
    fun endArgsBuilderRoundTripAndEquality() {
        val built = EndFragmentArgs.Builder("Cleaned", "2 MB", "Boost", 7, 3).build()
        val read = EndFragmentArgs.fromBundle(built.toBundle())
        // The Builder's fourth and fifth arguments come back as iconRes and action. pageBackground
        // and isFromPostConnect take their defaults.
        assertEquals(listOf("Boost", "Cleaned", "2 MB", 7, -1, false, 3), read.all())
        val again = EndFragmentArgs.fromBundle(read.toBundle())
        // A second round trip gives equal args with an equal hash.
        assertEquals(read to read.hashCode(), again to again.hashCode())
        // built lacks pageBackground and isFromPostConnect, which fromBundle fills
        assertNotEquals(built, read)
        // Without backTitle the default Junk Clean is used, which differs from Boost.
        assertNotEquals(read, end("displayTitle" to "Cleaned", "hintTitle" to "2 MB", "iconRes" to 7, "action" to 3))
        // Setting iconRes to -1, its default, still makes the args unequal to args that never set
        // it.
        assertNotEquals(EndFragmentArgs.Builder("a", "b", "c").build(), EndFragmentArgs.Builder("a", "b", "c").setIconRes(-1).build())
    }

    @Test
    fun launchArgsDefaultsEqualityAndHash() {
        val empty = LaunchFragmentArgs.fromBundle(Bundle())
        assertEquals(false to -1, empty.fromReload to empty.notifyAction)
        assertEquals(empty, LaunchFragmentArgs.fromBundle(LaunchFragmentArgs().toBundle()))
        // fromBundle stores the defaulted keys and a new instance does not, so the two differ.
        assertNotEquals(LaunchFragmentArgs(), empty)
        val reload = LaunchFragmentArgs.fromBundle(bundleOf("fromReload" to true))
        // The hash is pinned for fromReload true and notifyAction -1. Any change to the hash
        // formula breaks this check.
        assertEquals(991, reload.hashCode())
        assertEquals(reload, LaunchFragmentArgs.fromBundle(reload.toBundle()))
        // notifyAction takes part in equality.
        assertNotEquals(reload, LaunchFragmentArgs.fromBundle(bundleOf("fromReload" to true, "notifyAction" to 2)))
    }

    @Test
    fun argsWrittenForTheBuildRoundTrip() {
        val work = WorkFragmentArgs.Builder().setNotifyAction(4).build().toBundle()
        val vpn = VPNFragmentArgs.Builder().setIsAutoConnect(true).build().toBundle()
        // 5L shl 32 is outside the Int range, so targetSize must be kept as a Long.
        val clean = FastCleanFragmentArgs.Builder().setTargetSize(5L shl 32).build().toBundle()
        assertEquals(listOf(4, true, 5L shl 32), listOf(work.getInt("notifyAction"), vpn.getBoolean("autoConnect"), clean.getLong("targetSize")))
        assertEquals(listOf(4, true, 5L shl 32), listOf(WorkFragmentArgs.fromBundle(work).notifyAction,
            VPNFragmentArgs.fromBundle(vpn).autoConnect, FastCleanFragmentArgs.fromBundle(clean).targetSize))
        // Empty bundles give the defaults -1, false and 0.
        assertEquals(listOf(-1, false, 0L), listOf(WorkFragmentArgs.fromBundle(Bundle()).notifyAction,
            VPNFragmentArgs.fromBundle(Bundle()).autoConnect, FastCleanFragmentArgs.fromBundle(Bundle()).targetSize))
    }
}
