package clean

/**
 * A result-page entry that waits for storage access: the click sets pendingPermission when access
 * is missing, and the next start() (each resume) continues through callback once source reports
 * that access is there.
 */
class CleanState(private val source: Source, private val callback: Callback) {

    interface Source {
        fun cleaningChecked(): Boolean
    }

    interface Callback {
        fun setCleaningChecked(done: Boolean)
    }

    @JvmField
    var pendingPermission = false

    fun start() {
        // Both must hold, so a resume without a pending click, or without access, does nothing.
        if (pendingPermission && source.cleaningChecked()) {
            // Cleared before the callback so it fires once per click, even if start runs again.
            pendingPermission = false
            callback.setCleaningChecked(true)
        }
    }
}
