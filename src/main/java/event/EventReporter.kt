package event

import android.os.Bundle

/** EventParamsBuilder.build under the name the large-file screen uses. */
object EventReporter {
    /**
     * Gives the same call and the same return value as EventParamsBuilder.build.
     */
    @JvmStatic
    fun report(name: String, params: Bundle, prefix: String, label: String, suffix: String): StringBuilder =
        EventParamsBuilder.build(name, params, prefix, label, suffix)
}
