package app.math

import org.junit.Assert.*
import org.junit.Test

class IntProductTest {
    @Test
    fun productOverflowAndEmptyArray() {
        // 65536 × 65536 = 2^32, which wraps to 0 in Int arithmetic.
        assertEquals(listOf(24, -7, 0), listOf(intArrayOf(2, 3, 4), intArrayOf(-7), intArrayOf(65536, 65536)).map(IntProduct::reduceProduct))
        assertEquals(12, IntProduct(intArrayOf(3, 4)).buffer.size)
        assertThrows(UnsupportedOperationException::class.java) { IntProduct(intArrayOf()) }
    }
}
