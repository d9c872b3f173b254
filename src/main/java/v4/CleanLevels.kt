package v4

import clean.CleanRegistry

/**
 * Reads CleanRegistry.pendingActions on every call; nothing is cached here.
 */
object CleanLevels {
    /** The action code (2, 4, 5, 8, 9) of the first task not yet done, whose home card is highlighted; -1 when none is left. */
    fun level(): Int = CleanRegistry.pendingActions.firstOrNull() ?: -1
}
