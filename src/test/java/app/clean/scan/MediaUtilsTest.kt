@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.clean.scan

import com.google.protobuf.ByteString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shared.KeyRegistry
import shared.KeyTemplateInfo
import shared.ParsableBytes
import shared.SampleOutput
import java.security.GeneralSecurityException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

@RunWith(RobolectricTestRunner::class)
class MediaUtilsTest {
    /**
     * Each Int keeps only its low byte, so 0xFF is stored as -1.
     */
    private fun bytes(vararg v: Int) = ParsableBytes(ByteArray(v.size) { v[it].toByte() })

    /** An SEI type-4 payload with two caption entries (1..6), as provider 0x31 or 0x2F writes it. */
    private fun caption(provider: Int, userId: Int = 0x47413934, header: Int = 0x42, country: Int = 0xB5): IntArray {
        // Only provider 0x31 carries the four-byte user id, written most significant byte first.
        val id = if (provider == 0x31) IntArray(4) { userId ushr (24 - 8 * it) and 0xFF } else intArrayOf()
        // Provider 0x2F adds one byte after the 3. The bytes 1..6 are what sampleData must
        // receive.
        val body = intArrayOf(country, 0, provider, *id, 3, *(if (provider == 0x2F) intArrayOf(0x99) else intArrayOf()), header, 0xFF, 1, 2, 3, 4, 5, 6)
        // Payload type 4 and the body length come first, framing the message.
        return intArrayOf(4, body.size, *body)
    }

    /** What each of two outputs received: caption bytes, then "@time" per metadata call. */
    private fun parse(timeUs: Long, vararg payload: Int): List<List<String>> {
        val outs = List(2) { mutableListOf<String>() }
        val buffer = bytes(*payload)
        parseSeiMessages(timeUs, buffer, outs.map { got ->
            object : SampleOutput {
                // Copies the bytes from position to position + length without moving the buffer.
                override fun sampleData(data: ParsableBytes, length: Int) { got += data.data.copyOfRange(data.position(), data.position() + length).joinToString() }
                override fun sampleMetadata(timeUs: Long, flags: Int, size: Int, offset: Int, cryptoData: Any?) { got += "@$timeUs/$size" }
            }
        }.toTypedArray())
        // Every input must be read to its end, including inputs that deliver nothing.
        assertEquals(buffer.limit(), buffer.position())
        return outs
    }

    @Test
    fun sizesScaleAndNameTheSameUnit() {
        // Units step at 1024 and values are truncated, not rounded: 1536 gives 1 KB. GB is the top
        // unit, so 5 shl 40 shows as 5120 GB. Negative sizes stay in B.
        val cases = mapOf(-5L to "-5 B", 1023L to "1023 B", 1024L to "1 KB", 1536L to "1 KB", 1048575L to "1023 KB",
            1048576L to "1 MB", 1073741823L to "1023 MB", 1073741824L to "1 GB", (5L shl 40) to "5120 GB")
        for ((n, text) in cases) {
            assertEquals(text, "${n.scaleBytes()} ${n.sizeUnit()}")
            assertEquals(text, "${MediaUtils.getScanSize(n)} ${MediaUtils.getSizeUnit(n)}")
        }
    }

    @Test
    fun escapeBytesUsesCEscapesAndOctal() {
        val input = "a ~\n\r\t\u000B\u0007\b\u000C\\'\"".toByteArray() + byteArrayOf(1, 0x7F, 0x80.toByte(), 0xFF.toByte())
        // Named C escapes are used where they exist. Other control and non-ASCII bytes become
        // three octal digits: 1 is \001 and 0xFF is \377.
        assertEquals("a ~\\n\\r\\t\\v\\a\\b\\f\\\\\\'\\\"\\001\\177\\200\\377", escapeBytes(ByteString.copyFrom(input)))
    }

    @Test
    fun seiValuesAndCaptionPayloads() {
        // Each 0xFF adds 255 and the first other byte ends the value: 255 + 255 + 5 = 515. Running
        // out of bytes gives -1.
        assertEquals(listOf(515, 0, -1, -1), listOf(bytes(0xFF, 0xFF, 5), bytes(0, 9), bytes(0xFF, 0xFF), bytes()).map(::readSeiValue))
        val delivered = listOf("1, 2, 3, 4, 5, 6", "@77/6")
        // an unknown payload is stepped over by its size; the caption then reaches every output
        assertEquals(List(2) { delivered }, parse(77L, 5, 2, 0xAA, 0xBB, *caption(0x31)))
        assertEquals(List(2) { delivered }, parse(77L, *caption(0x2F)))
        // At this time the caption bytes are still written, but no metadata call follows.
        assertEquals(List(2) { delivered.take(1) }, parse(Long.MIN_VALUE + 1, *caption(0x31)))
        val nothing = List(2) { emptyList<String>() }
        // A wrong user id, header or country byte causes the caption to be ignored.
        for (payload in listOf(caption(0x31, userId = 0x12345678), caption(0x31, header = 0x02), caption(0x2F, country = 0xB4),
                // a size past the end skips the rest of the unit, a valid caption included
                intArrayOf(6, 200, *caption(0x31)), intArrayOf(4, 0xFF)))
            assertEquals(nothing, parse(1L, *payload))
    }

    @Test
    fun findKeyTemplateReturnsRegisteredOrThrows() {
        val template = KeyTemplateInfo("type.googleapis.com/aes")
        // The registry is shared state, so the test clears it afterwards.
        KeyRegistry.templates["AES128_GCM"] = template
        assertSame(template, findKeyTemplate("AES128_GCM"))
        assertEquals("cannot find key template: X", assertThrows(GeneralSecurityException::class.java) { findKeyTemplate("X") }.message)
        KeyRegistry.templates.clear()
    }

    /**
     * Wraps the caller's continuation in a ScopeCoroutine and passes it to run, which either
     * returns the value or suspends.
     */
    private suspend fun <T> scoped(block: suspend CoroutineScope.() -> T): Any? = suspendCoroutineUninterceptedOrReturn { uCont ->
        val coroutine = ScopeCoroutine(uCont.context, uCont)
        run(coroutine, coroutine, block)
    }

    @Test
    fun runReturnsThrowsSuspendsAndWaitsForChildren() = runBlocking {
        assertEquals(42, scoped { 42 })
        // assertThrows takes a plain lambda, so the suspending call needs its own runBlocking.
        assertThrows(IllegalStateException::class.java) { runBlocking { scoped { throw IllegalStateException() } } }
        assertEquals(7, scoped { yield(); 7 })
        var childDone = false
        // The result comes back only after the launched child finishes, so childDone is already
        // true.
        assertEquals(true, scoped { launch { delay(20); childDone = true }; 5 } == 5 && childDone)
    }
}
