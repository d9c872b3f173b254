package random

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ranges.randomInt
import ranges.randomLong
import java.io.*

/**
 * XorWowRandom(seed, seed shr 31) is the stdlib's Random(seed): every draw must match it. Robolectric
 * runner: kotlin.random reads android.os.Build by reflection, which outside the sandbox breaks Build
 * for every later test in the JVM.
 */
@RunWith(RobolectricTestRunner::class)
class RandomTest {
    @Test
    fun rangesMatchTheReferenceGeneratorAndStayInBounds() {
        for (seed in listOf(1, 42, -7)) {
            // seed shr 31 is 0 for 1 and 42 and -1 for -7, the high word the stdlib itself gives
            // an Int seed.
            val mine = XorWowRandom(seed, seed shr 31)
            val ref = kotlin.random.Random(seed)
            // Both generators draw in the same order; one extra or missing draw shifts every later
            // value.
            assertEquals(List(5) { ref.nextInt() } + ref.nextLong() + ref.nextInt(1000), List(5) { mine.nextInt() } + mine.nextLong() + mine.nextInt(1000))
            // power-of-two spans (8, 1, 2^31, 2^20, 2^32, 2^40), ordinary and wider-than-MAX spans
            for ((from, until) in listOf(0 to 8, 3 to 4, -5 to 95, Int.MIN_VALUE to 0, Int.MIN_VALUE to Int.MAX_VALUE)) repeat(50) {
                // Each pair also checks the value lies in [from, until).
                assertEquals(ref.nextInt(from, until), mine.nextInt(from, until).also { assertTrue(it in from until until) })
            }
            for ((from, until) in listOf(0L to (1L shl 20), 7L to 7 + (1L shl 32), 0L to (1L shl 40), -3L to 1000L, Long.MIN_VALUE to Long.MAX_VALUE)) repeat(50) {
                assertEquals(ref.nextLong(from, until), mine.nextLong(from, until).also { assertTrue(it in from until until) })
            }
            // The full Int range holds 2^32 values, more than an Int can count; it must still
            // match the stdlib.
            for (range in listOf(2000..3000, 5..Int.MAX_VALUE, Int.MIN_VALUE..Int.MAX_VALUE)) assertEquals(range.random(ref), range.randomInt(mine))
            for (range in listOf(0L..0L, 0L..123456789L, 1L..Long.MAX_VALUE, Long.MIN_VALUE..Long.MAX_VALUE)) assertEquals(range.random(ref), range.randomLong(mine))
        }
        // With seed 5, 400 draws from 8 values must hit each of 0..7 at least once.
        assertEquals((0..7).toSet(), XorWowRandom(5, 0).let { r -> List(400) { r.nextInt(0, 8) }.toSet() })
    }

    @Test
    fun badBoundsAndZeroSeed() {
        val r = XorWowRandom(1, 2)
        // The empty-range message is checked word for word.
        assertEquals("Random range is empty: [5, 5).", assertThrows(IllegalArgumentException::class.java) { r.nextInt(5, 5) }.message)
        assertThrows(IllegalArgumentException::class.java) { r.nextInt(0) }
        assertThrows(IllegalArgumentException::class.java) { r.nextLong(3L, 2L) }
        assertThrows(IllegalArgumentException::class.java) { Random.nextInt(1, 0) }
        // An empty range throws NoSuchElementException, as the stdlib's random() does, not
        // IllegalArgumentException.
        assertThrows(NoSuchElementException::class.java) { (5..4).randomInt(Random) }
        assertThrows(NoSuchElementException::class.java) { (0L..-1L).randomLong(Random) }
        // v starts as x.inv(), so a zero seed still has a non-zero state and a live sequence
        val zero = XorWowRandom(0, 0)
        assertTrue(List(10) { zero.nextInt() }.toSet().size > 1)
    }

    @Test
    fun defaultForwardsToThePlatformAndDeserializesToItself() {
        repeat(100) {
            // Upper bounds are exclusive: nextLong(-4, 4) gives -4..3 and nextBits(3) gives 0..7.
            assertTrue(Random.nextInt(2000, 3001) in 2000..3000 && Random.nextLong(-4L, 4L) in -4L..3L && Random.nextBits(3) in 0..7)
            assertTrue((1..100).randomInt(Random) in 1..100)
        }
        // Zero bits give 0.
        assertEquals(0, Random.nextBits(0))
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { o -> o.writeObject(Random) } }.toByteArray()
        // Deserializing must give back the same object, so Random stays a single instance.
        assertSame(Random, ObjectInputStream(ByteArrayInputStream(bytes)).readObject())
    }
}
