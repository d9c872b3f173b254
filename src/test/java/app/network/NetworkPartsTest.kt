package app.network

import android.graphics.drawable.Drawable
import app.network.ConnectivityReceiver.NetworkMonitor
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkPartsTest {
    private val events = mutableListOf<String>()

    private inner class Recording(val name: String, val tracker: TargetTracker) : CustomTarget<Any>() {
        override fun onResourceReady(resource: Any, transition: Transition<in Any>?) {}
        override fun onLoadCleared(placeholder: Drawable?) {}
        override fun onStart() { events += "$name start" }
        override fun onStop() { events += "$name stop"; tracker.targets.remove(this) }
        override fun onDestroy() { events += "$name destroy" }
    }

    @Test
    fun trackerForwardsLifecycleToASnapshotOfItsTargets() {
        val tracker = TargetTracker()
        val targets = listOf(Recording("a", tracker), Recording("b", tracker))
        tracker.targets.addAll(targets)
        tracker.onStart()
        // each target removes itself while onStop walks the targets
        tracker.onStop()
        tracker.onDestroy()
        assertEquals(listOf("start", "start", "stop", "stop"), events.map { it.substringAfter(' ') })
        assertEquals(setOf("a", "b"), events.map { it.substringBefore(' ') }.toSet())
        assertEquals(0, tracker.targets.size)
    }

    @Test
    fun updaterNotifiesOnlyOnChange() {
        val changes = mutableListOf<Boolean>()
        val monitor = NetworkMonitor({ changes += it }, false)
        val callback = NetworkMonitor.ConnectivityCallback(monitor)
        for (state in listOf(true, true, false, false, true)) NetworkStateUpdater(callback, state).run()
        assertEquals(listOf(true, false, true), changes)
        assertEquals(true, monitor.connected)
        assertThrows(NullPointerException::class.java) { NetworkStateUpdater(null, true).run() }
        var offMain: Throwable? = null
        Thread { offMain = runCatching { NetworkStateUpdater(callback, false).run() }.exceptionOrNull() }.apply { start(); join() }
        assertEquals(IllegalArgumentException::class.java, offMain?.javaClass)
        assertEquals(listOf(true, false, true), changes)
    }
}
