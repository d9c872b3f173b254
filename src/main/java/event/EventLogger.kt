package event

import android.os.Bundle
import android.util.Log

/**
 * Writes only to logcat at error level; nothing is sent to analytics here.
 */
object EventLogger {
    /** Writes the event text followed by its params, e.g. "<<<ad_scan>>>======Bundle[...]". */
    @JvmStatic
    fun log(text: CharSequence, params: Bundle, tag: String) {
        Log.e(tag, text.toString() + params)
    }
}
