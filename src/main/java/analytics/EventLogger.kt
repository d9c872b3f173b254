package analytics

import android.os.Bundle

/** event.EventLogger.log under the name the notification service uses. */
object EventLogger {
    /**
     * JvmStatic lets Java callers write EventLogger.log without going through INSTANCE.
     */
    @JvmStatic
    fun log(text: CharSequence, params: Bundle, tag: String) {
        event.EventLogger.log(text, params, tag)
    }
}
