package app.option

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
class OptionsTest {
    private val calls = mutableListOf<Pair<String, Any?>>()
    private val keyBytes = mutableListOf<ByteArray>()

    /** An option whose updater records each call and feeds key and value into the digest. */
    private fun <T> recorded(key: String, default: T) = Option(key, default) { bytes, value, digest ->
        calls += String(bytes) to value; keyBytes += bytes
        digest.update(bytes); digest.update(value.toString().toByteArray())
    }

    private fun digest(options: Options) = MessageDigest.getInstance("SHA-256").also { options.updateDiskCacheKey(it) }.digest()

    @Test
    fun keyEqualityAndStoredNullVersusDefault() {
        assertEquals(Option.of("quality", 1), Option.of("quality", 2))
        assertEquals(Option.of("quality", 1).hashCode(), Option.of("quality", 2).hashCode())
        assertNotEquals(Option.of("quality", 1), Option.of("format", 1))
        assertThrows(IllegalArgumentException::class.java) { Option.of("", 1) }

        val quality = Option.of("quality", 90)
        val options = Options()
        assertEquals(90, options.get(quality))
        options.values[quality] = 50
        assertEquals(50, options.get(Option.of("quality", 10)))
        options.values[Option.of("quality", 0)] = null
        assertNull(options.get(quality))
        assertEquals(1, options.values.size)

        val copy = Options().apply { putAll(options) }
        assertEquals(options, copy)
        assertEquals(options.hashCode(), copy.hashCode())
        copy.values[Option.of("format", "png")] = "png"
        assertNotEquals(options, copy)
    }

    @Test
    fun digestUpdatesStoredOptionsInMapOrder() {
        val a = recorded("alpha", 1)
        val b = recorded("beta", "x")
        val options = Options().apply { values[b] = "y"; values[a] = 2 }
        val first = digest(options)
        val order = (0 until options.values.size).map { options.values.keyAt(it).key }
        assertEquals(order.map { it to (if (it == "alpha") 2 else "y") }, calls)
        assertSame(a.keyBytes, keyBytes[order.indexOf("alpha")])
        assertArrayEquals("alpha".toByteArray(), a.keyBytes)
        // cached key bytes are reused, and the same entries give the same digest
        assertArrayEquals(first, digest(options))
        assertSame(keyBytes[0], keyBytes[2])
        assertArrayEquals(first, digest(Options().apply { values[a] = 2; values[b] = "y" }))
        assertNotEquals(first.toList(), digest(Options().apply { values[a] = 3; values[b] = "y" }).toList())
        // the default updater writes nothing
        assertArrayEquals(digest(Options()), digest(Options().apply { values[Option.of("k", 1)] = 5 }))
    }
}
