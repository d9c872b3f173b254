package analytics

import android.os.Bundle
import event.EventParamsBuilder

/** EventParamsBuilder.build under the name the notification service uses. */
object EventTracker {
    /**
     * JvmStatic lets Java callers write EventTracker.track without going through INSTANCE.
     */
    @JvmStatic
    fun track(name: String, params: Bundle, prefix: String, label: String, suffix: String): StringBuilder =
        EventParamsBuilder.build(name, params, prefix, label, suffix)
}
