package app.util

import v4.CleanLevels

/**
 * A level of 0 or below means no recommendation and falls back to 2.
 */
object ClickDelay {
    /** The action code the dialogs' Go On / Start button opens: the task home recommends, else junk clean (2). */
    @JvmStatic
    fun delay(): Int = CleanLevels.level().takeIf { it > 0 } ?: 2
}
