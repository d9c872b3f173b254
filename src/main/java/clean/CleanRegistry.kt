package clean

/**
 * Actions whose result page is still to be shown; a result page removes its own action.
 */
object CleanRegistry {
    val pendingActions = mutableSetOf<Int>()
}
