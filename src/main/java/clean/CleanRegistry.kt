package clean

/**
 * Actions whose result page is still to be shown (all five at the start, in the order home
 * recommends them); a result page removes its own action.
 */
object CleanRegistry {
    /**
     * mutableSetOf keeps insertion order, so removals leave the rest in recommended order.
     */
    val pendingActions = mutableSetOf(2, 4, 5, 8, 9)
}
