package app.option

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
class OptionsTest {
    @Test
    fun keyEqualityAndStoredNullVersusDefault() {
        // Options compare and hash by key alone: "q" with default 1 equals "q" with default 2.
        assertEquals(Option.of("q", 1) to Option.of("q", 1).hashCode(), Option.of("q", 2) to Option.of("q", 2).hashCode())
        // An empty key is rejected when the option is created.
        assertThrows(IllegalArgumentException::class.java) { Option.of("", 1) }
        val quality = Option.of("q", 90)
        val options = Options()
        assertEquals(90, options.get(quality))
        // A value stored under an equal key wins over the default of the option passed to get.
        options.values[Option.of("q", 0)] = 50
        assertEquals(50, options.get(quality))
        // A stored null is kept as a value, so get returns null rather than the default 90.
        options.values[Option.of("q", 0)] = null
        assertNull(options.get(quality))
        val copy = Options().apply { putAll(options) }
        assertEquals(options to options.hashCode(), copy to copy.hashCode())
        copy.values[Option.of("f", "png")] = "png"
        assertNotEquals(options, copy)
    }

    @Test
    fun digestUpdatesStoredOptionsInMapOrder() {
        val calls = mutableListOf<Pair<String, Any?>>()
        // Each updater call records the key text and value, then feeds both into the digest.
        fun <T> option(key: String) = Option<T>(key, null) { bytes, value, digest ->
            calls += String(bytes) to value; digest.update(bytes); digest.update("$value".toByteArray())
        }
        fun digest(vararg entries: Pair<Option<*>, Any>) =
            MessageDigest.getInstance("SHA-256").also { d -> Options().apply { entries.forEach { values[it.first] = it.second } }.updateDiskCacheKey(d) }.digest().toList()
        val a = option<Int>("alpha")
        val b = option<String>("beta")
        val options = Options().apply { values[b] = "y"; values[a] = 2 }
        options.updateDiskCacheKey(MessageDigest.getInstance("SHA-256"))
        // Updaters run in the map's keyAt order, not in insertion order (b was stored first).
        assertEquals((0 until 2).map { options.values.keyAt(it).key }.map { it to options.get(Option.of(it, 0)) }, calls)
        val cached = a.keyBytes
        assertArrayEquals("alpha".toByteArray(), cached)
        // Because the map orders its keys, insertion order does not change the digest.
        assertEquals(digest(a to 2, b to "y"), digest(b to "y", a to 2))
        // keyBytes is cached: a second read returns the same array instance.
        assertSame(cached, a.keyBytes)
        assertNotEquals(digest(a to 2, b to "y"), digest(a to 3, b to "y"))
        // the default updater writes nothing
        assertEquals(digest(), digest(Option.of("k", 1) to 5))
    }
}
