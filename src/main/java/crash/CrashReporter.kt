package crash

import android.util.Log

/**
 * Reports a throwable that a caller caught and carries on past: it is logged with its stack trace.
 */
object CrashReporter {
    @JvmStatic
    fun report(t: Throwable) {
        // Passing t as the third argument logs the stack trace too.
        Log.e("CrashReporter", t.toString(), t)
    }
}
