package events

import android.os.Bundle

/** event.EventParamsBuilder.build under the name the clean screen uses. */
object EventParamsBuilder {
    /**
     * Fully qualified because this object has the same simple name as the target.
     */
    @JvmStatic
    fun logEvent(name: String, params: Bundle, prefix: String, label: String, suffix: String): StringBuilder =
        event.EventParamsBuilder.build(name, params, prefix, label, suffix)
}
