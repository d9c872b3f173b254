/*
 * Produces pseudo-random Ints from five Int state words that shift along on each call and are
 * mixed with xor and shifts, plus an addend that grows by 362437 per call. The state is seeded
 * from x and y. The constructor draws and discards 64 values, so the seed is mixed before first
 * use.
 */
package random

import java.io.Serializable

class XorWowRandom(var x: Int, var y: Int) : Random(), Serializable {
    var z: Int = 0
    var w: Int = 0
    var v: Int = x.inv()
    var addend: Int = (x shl 10) xor (y ushr 4)

    init {
        if ((x or y or z or w or v) == 0) throw IllegalArgumentException("Initial state must have at least one non-zero element.")
        repeat(64) { nextInt() }
    }

    override fun nextBits(bitCount: Int): Int = (nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)

    override fun nextInt(): Int {
        var t = x
        t = t xor t.ushr(2)
        x = y
        y = z
        z = w
        val v0 = v
        w = v0
        t = (t xor t.shl(1)) xor v0 xor v0.shl(4)
        v = t
        addend += 362437
        return t + addend
    }

    companion object {
        private const val serialVersionUID: Long = 0L
    }
}
