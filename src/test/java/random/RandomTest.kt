package random

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import ranges.randomInt
import ranges.randomLong
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/** XorWowRandom(seed, seed shr 31) is the stdlib's Random(seed): every draw must match it. */
class RandomTest {
    private fun both(seed: Int) = XorWowRandom(seed, seed shr 31) to kotlin.random.Random(seed)

    @Test
    fun rangesMatchTheReferenceGeneratorAndStayInBounds() {
        val intSpans = listOf(0 to 8, 3 to 4, -5 to 95, Int.MIN_VALUE to 0, Int.MIN_VALUE to Int.MAX_VALUE, -10 to Int.MAX_VALUE)
        val longSpans = listOf(0L to (1L shl 20), 7L to 7L + (1L shl 32), 0L to (1L shl 40), -3L to 1000L, Long.MIN_VALUE to Long.MAX_VALUE)
        for (seed in listOf(1, 42, -7)) {
            val (mine, ref) = both(seed)
            assertEquals(List(5) { ref.nextInt() }, List(5) { mine.nextInt() })
            assertEquals(ref.nextLong(), mine.nextLong())
            for ((from, until) in intSpans) repeat(50) {
                val v = mine.nextInt(from, until)
                assertEquals(ref.nextInt(from, until), v)
                assertTrue(v in from until until)
            }
            for ((from, until) in longSpans) repeat(50) {
                val v = mine.nextLong(from, until)
                assertEquals(ref.nextLong(from, until), v)
                assertTrue(v in from until until)
            }
            assertEquals(ref.nextInt(1000), mine.nextInt(1000))
        }
        // a power-of-two span of 8 draws exactly 3 bits: all 8 values and nothing else
        assertEquals((0..7).toSet(), XorWowRandom(5, 0).let { r -> List(400) { r.nextInt(0, 8) }.toSet() })
    }

    @Test
    fun badBoundsAndSeedState() {
        val r = XorWowRandom(1, 2)
        assertEquals("Random range is empty: [5, 5).", assertThrows(IllegalArgumentException::class.java) { r.nextInt(5, 5) }.message)
        assertThrows(IllegalArgumentException::class.java) { r.nextInt(0) }
        assertThrows(IllegalArgumentException::class.java) { r.nextLong(3L, 2L) }
        // v starts as x.inv(), so a zero seed still has a non-zero state and a live sequence
        val zero = XorWowRandom(0, 0)
        assertTrue(List(10) { zero.nextInt() }.toSet().size > 1)
        assertEquals(List(10) { XorWowRandom(9, 9).nextInt() }, List(10) { XorWowRandom(9, 9).nextInt() })
    }

    @Test
    fun defaultForwardsToThePlatformAndDeserializesToItself() {
        repeat(100) {
            assertTrue(Random.nextInt(2000, 3001) in 2000..3000)
            assertTrue(Random.nextLong(-4L, 4L) in -4L..3L)
            assertTrue(Random.nextInt(16) in 0..15)
            assertTrue(Random.nextBits(3) in 0..7)
        }
        assertEquals(0, Random.nextBits(0))
        assertThrows(IllegalArgumentException::class.java) { Random.nextInt(1, 0) }
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { o -> o.writeObject(Random) } }.toByteArray()
        assertSame(Random, ObjectInputStream(ByteArrayInputStream(bytes)).readObject())
    }

    @Test
    fun rangeHelpersAsCleanScanTaskUsesThem() {
        for (seed in listOf(3, 77)) {
            val (mine, ref) = both(seed)
            for (range in listOf(2000..3000, 1..100, 5..Int.MAX_VALUE, Int.MIN_VALUE..Int.MAX_VALUE))
                assertEquals(range.random(ref), range.randomInt(mine))
            for (range in listOf(0L..0L, 0L..123456789L, 1L..Long.MAX_VALUE, Long.MIN_VALUE..Long.MAX_VALUE))
                assertEquals(range.random(ref), range.randomLong(mine))
        }
        assertEquals(0L, (0L..0L).randomLong(Random))
        assertThrows(NoSuchElementException::class.java) { (5..4).randomInt(Random) }
        assertThrows(NoSuchElementException::class.java) { (0L..-1L).randomLong(Random) }
    }
}
