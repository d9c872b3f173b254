package app.math

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class IntProductTest {
    @Test
    fun productOverflowAndEmptyArray() {
        assertEquals(24, IntProduct.reduceProduct(intArrayOf(2, 3, 4)))
        assertEquals(-7, IntProduct.reduceProduct(intArrayOf(-7)))
        assertEquals(0, IntProduct.reduceProduct(intArrayOf(65536, 65536)))
        assertThrows(UnsupportedOperationException::class.java) { IntProduct.reduceProduct(intArrayOf()) }
        assertEquals(12, IntProduct(intArrayOf(3, 4)).buffer.size)
        assertThrows(UnsupportedOperationException::class.java) { IntProduct(intArrayOf()) }
    }
}
