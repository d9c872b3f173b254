package random

import java.io.Serializable
import platform.PlatformSupport
import util.RandomChecks

abstract class Random {
    /**
     * Returns an [Int] between the range of [from] (inclusive) and [until] (exclusive)
     * using this source of randomness.
     *
     * @throws IllegalArgumentException if [from] is not less than [until].
     */
    public open fun nextInt(from: Int, until: Int): Int {
        if (until <= from) throw IllegalArgumentException(RandomChecks.boundsMessage(from, until))
        val n = until - from
        // A negative n means until - from overflowed. Int.MIN_VALUE is still the power of two
        // 2^31.
        if (n > 0 || n == Int.MIN_VALUE) {
            if ((n and -n) == n) { // n is a power of 2
                // A power-of-two span needs exactly log2(n) random bits, e.g. n = 8 takes 3 bits.
                return from + nextBits(RandomChecks.log2(n))
            }
            while (true) { // No modulo bias, hence no recursion.
                // ushr(1) keeps bits non-negative, in 0..2^31-1.
                val bits = nextInt().ushr(1)
                val value = bits % n
                // The sum overflows to negative only for bits in the last, incomplete block of n
                // values. Those are rejected so that every result is equally likely.
                if (bits - value + (n - 1) >= 0) return from + value
            }
        }
        // The span is wider than Int.MAX_VALUE, so full ints are drawn until one lands in range.
        // More than half the draws succeed.
        while (true) {
            val rnd = nextInt()
            if (from <= rnd && rnd < until) return rnd
        }
    }

    /**
     * Returns an [Long] between the range of [from] (inclusive) and [until] (exclusive)
     * using this source of randomness.
     *
     * @throws IllegalArgumentException if [from] is not less than [until].
     */
    public open fun nextLong(from: Long, until: Long): Long {
        if (until <= from) throw IllegalArgumentException(RandomChecks.longBoundsMessage(from, until))
        val n = until - from
        if (n > 0) {
            // n has a single set bit, and its half decides how the random bits are assembled.
            if ((n and -n) == n) { // n is a power of 2
                val nLowerHalf = n.toInt()
                val nUpperHalf = n.ushr(32).toInt()
                val rnd: Long = when {
                    // The bit is in the low word, so one nextBits call covers the range, e.g. n =
                    // 2^20 takes 20 bits.
                    nLowerHalf != 0 -> nextBits(RandomChecks.log2(nLowerHalf)).toLong().and(4294967295L)
                    // The bit is above 2^32. High bits come from nextBits and the low word from a
                    // full int, e.g. n = 2^40 gives 8 + 32 bits. The else branch is n = 2^32,
                    // which needs just 32 low bits.
                    nUpperHalf != 1 -> nextBits(RandomChecks.log2(nUpperHalf)).toLong().shl(32) + nextInt().toLong().and(4294967295L)
                    else -> nextInt().toLong().and(4294967295L)
                }
                return from + rnd
            }
            while (true) { // No modulo bias, hence no recursion.
                val bits = nextLong().ushr(1)
                val value = bits % n
                if (bits - value + (n - 1) >= 0) return from + value
            }
        }
        // As for Int, the span exceeds Long.MAX_VALUE, so draws are retried until one falls in
        // [from, until).
        while (true) {
            val rnd = nextLong()
            if (from <= rnd && rnd < until) return rnd
        }
    }

    /**
     * Returns an [Int] number greater than or equal to zero and less than [until]
     * using this source of randomness.
     *
     * @throws IllegalArgumentException if [until] is not positive.
     */
    public open fun nextInt(until: Int): Int = nextInt(0, until)


    /**
     * Returns a random [Int] number.
     */
    public abstract fun nextInt(): Int

    /**
     * Returns a random [Long] number built from two [nextInt] values.
     */
    public open fun nextLong(): Long = nextInt().toLong().shl(32) + nextInt().toLong()

    public abstract fun nextBits(bitCount: Int): Int

    /**
     * Companion object of [Random] providing default platform random number generator.
     */
    companion object Default : Random(), Serializable {

        @JvmField
        val defaultRandom: Random = PlatformSupport.current.defaultRandom()

        // Serialization writes a marker object that resolves back to this object.
        private fun writeReplace(): Any = SerializedForm

        /**
         * Every Default method forwards to defaultRandom, including the ranged overloads, so their
         * behavior comes from the platform generator.
         */
        public override fun nextBits(bitCount: Int): Int = defaultRandom.nextBits(bitCount)

        public override fun nextInt() = defaultRandom.nextInt()

        public override fun nextInt(until: Int) = defaultRandom.nextInt(until)

        public override fun nextInt(from: Int, until: Int) = defaultRandom.nextInt(from, until)

        public override fun nextLong() = defaultRandom.nextLong()

        public override fun nextLong(from: Long, until: Long) = defaultRandom.nextLong(from, until)

        object SerializedForm : Serializable {
            private const val serialVersionUID: Long = 0L

            // Deserialization always yields the single companion instance, never a copy.
            private fun readResolve(): Any = Random
        }
    }
}
