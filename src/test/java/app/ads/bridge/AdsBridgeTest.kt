package app.ads.bridge

import android.os.Bundle
import android.util.Pair
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdsBridgeTest {
    @Test
    fun cacheEvictsTheOldestInsertedPastMaxSize() {
        val cache = BoundedPairCache(CacheSizeLimit(2))
        // putting "a" again keeps its first insertion place, so it is the one evicted
        for (key in listOf("a", "b", "a", "c")) cache[key] = Pair(1L, key)
        assertEquals(listOf("b", "c"), cache.keys.toList())
        // With a limit of 0, each entry is evicted as soon as it is put, so the cache stays empty.
        assertEquals(0, BoundedPairCache(CacheSizeLimit(0)).apply { put("x", Pair(0L, "x")) }.size)
    }

    @Test
    fun eventJsonCarriesNameAndNonNullParameters() {
        val bundle = Bundle().apply { putInt("count", 3); putString("screen", "home"); putString("empty", null) }
        val json = JSONObject(AdapterHolder.buildEventJson("clean_done", bundle))
        assertEquals("clean_done", json.getString("name"))
        val params = json.getJSONObject("parameters")
        // The null string is left out, so only two parameters remain.
        assertEquals(listOf(3, "home", 2), listOf(params.getInt("count"), params.getString("screen"), params.length()))
        // An empty bundle still produces a parameters object, empty rather than missing.
        assertEquals("{}", JSONObject(AdapterHolder.buildEventJson("e", Bundle())).getJSONObject("parameters").toString())
    }
}
