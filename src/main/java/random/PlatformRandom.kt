/*
 * Backs the Random base with the java.util.Random in impl. nextBits keeps the top bitCount bits
 * and yields 0 when bitCount is 0.
 */
package random

abstract class PlatformRandom : Random() {
    abstract val impl: java.util.Random

    override fun nextBits(bitCount: Int): Int {
        return (impl.nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)
    }

    override fun nextInt(): Int = impl.nextInt()
    override fun nextInt(until: Int): Int = impl.nextInt(until)
    override fun nextLong(): Long = impl.nextLong()
}
