package app.network

import android.graphics.drawable.Drawable
import app.network.ConnectivityReceiver.NetworkMonitor
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkPartsTest {
    @Test
    fun trackerForwardsLifecycleToASnapshotOfItsTargets() {
        val tracker = TargetTracker()
        val events = mutableListOf<String>()
        repeat(2) {
            tracker.targets += object : CustomTarget<Any>() {
                override fun onResourceReady(resource: Any, transition: Transition<in Any>?) {}
                override fun onLoadCleared(placeholder: Drawable?) {}
                override fun onStart() { events += "start" }
                // a target leaving while onStop walks the targets must not break the walk
                override fun onStop() { events += "stop"; tracker.targets.remove(this) }
                override fun onDestroy() { events += "destroy" }
            }
        }
        // onDestroy reaches no target, because both removed themselves during onStop.
        tracker.onStart(); tracker.onStop(); tracker.onDestroy()
        assertEquals(listOf("start", "start", "stop", "stop"), events)
    }

    @Test
    fun updaterNotifiesOnlyOnChange() {
        val changes = mutableListOf<Boolean>()
        val monitor = NetworkMonitor({ changes += it }, false)
        val callback = NetworkMonitor.ConnectivityCallback(monitor)
        // Repeated states are dropped: starting from false, five updates give three changes.
        for (state in listOf(true, true, false, false, true)) NetworkStateUpdater(callback, state).run()
        assertEquals(listOf(true, false, true), changes)
        assertTrue(monitor.connected)
        var offMain: Throwable? = null
        // Run off the main thread, the update throws IllegalArgumentException and leaves connected
        // unchanged.
        Thread { offMain = runCatching { NetworkStateUpdater(callback, false).run() }.exceptionOrNull() }.apply { start(); join() }
        assertTrue(offMain is IllegalArgumentException && monitor.connected)
    }
}
