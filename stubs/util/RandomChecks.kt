// Stands in for the Kotlin stdlib's internal random helpers (kotlin.random: the empty-range message
// and the fast log2), under the names random.Random uses.
package util

object RandomChecks {
    fun boundsMessage(from: Int, until: Int): String = "Random range is empty: [$from, $until)."

    fun longBoundsMessage(from: Long, until: Long): String = "Random range is empty: [$from, $until)."

    /** Index of the highest set bit, e.g. 8 gives 3. */
    fun log2(value: Int): Int = 31 - Integer.numberOfLeadingZeros(value)
}
