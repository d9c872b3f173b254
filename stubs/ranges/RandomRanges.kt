// Stands in for the Kotlin stdlib's IntRange.random(Random) / LongRange.random(Random), taken over
// the app's own random.Random, under the names CleanScanTask uses.
package ranges

import random.Random

/** A random element of this closed range; an empty range throws NoSuchElementException. */
fun IntRange.randomInt(random: Random): Int {
    if (isEmpty()) throw NoSuchElementException("Cannot get random in empty range: $this")
    return when {
        last < Int.MAX_VALUE -> random.nextInt(first, last + 1)
        first > Int.MIN_VALUE -> random.nextInt(first - 1, last) + 1
        else -> random.nextInt()
    }
}

/** A random element of this closed range; an empty range throws NoSuchElementException. */
fun LongRange.randomLong(random: Random): Long {
    if (isEmpty()) throw NoSuchElementException("Cannot get random in empty range: $this")
    return when {
        last < Long.MAX_VALUE -> random.nextLong(first, last + 1)
        first > Long.MIN_VALUE -> random.nextLong(first - 1, last) + 1
        else -> random.nextLong()
    }
}
