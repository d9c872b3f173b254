/*
 * Holds byte-size formatting helpers and several low-level utilities: running a suspend block
 * directly inside a scope coroutine, C-style escaping of byte strings, key template lookup, and
 * reading CEA payloads from SEI messages. The file-level suppression lets the coroutine helper
 * reach kotlinx internal APIs. The SEI functions form a chain: parseSeiMessages splits the buffer
 * with readSeiValue and hands matching payloads to consumeSeiPayload, which writes them to every
 * output.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.clean.scan

import android.util.Log
import com.google.protobuf.ByteString
import java.security.GeneralSecurityException
import java.util.Collections
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.unboxState
import shared.KeyRegistry
import shared.KeyTemplateInfo
import shared.ParsableBytes
import shared.SampleOutput

/**
 * Divides by 1024 once per unit step and truncates, so 1536 gives 1 and 5,000,000 gives 4. The
 * thresholds must match sizeUnit so number and unit agree. Values under 1024, negatives included,
 * come back unchanged.
 */
fun Long.scaleBytes(): Long =
    if (this < 1024) this
    else if (this >= 1024 && this < 1024 * 1024) this / 1024
    else if (this >= 1024 * 1024 && this < 1024 * 1024 * 1024) this / 1024 / 1024
    else this / 1024 / 1024 / 1024

/**
 * Uses the same thresholds as scaleBytes, so 5,000,000 yields MB to go with its 4.
 */
fun Long.sizeUnit(): String =
    if (this < 1024) "B"
    else if (this >= 1024 && this < 1024 * 1024) "KB"
    else if (this >= 1024 * 1024 && this < 1024 * 1024 * 1024) "MB"
    else "GB"

/** The clean flow's names for scaleBytes and sizeUnit. */
object MediaUtils {
    @JvmStatic
    fun getScanSize(bytes: Long): Long = bytes.scaleBytes()

    @JvmStatic
    fun getSizeUnit(bytes: Long): String = bytes.sizeUnit()
}

/**
 * Runs [block] directly in [coroutine] and returns its result, or [COROUTINE_SUSPENDED]
 * if it suspended or still waits for children.
 */
fun <T, R> run(coroutine: ScopeCoroutine<T>, receiver: R, block: suspend R.() -> T): Any? {
    // The suspend lambda is called as a plain function with the coroutine as its continuation, so
    // it runs on the current thread without dispatch. A thrown exception is kept as a completion
    // value and does not escape here.
    val result = try {
        @Suppress("UNCHECKED_CAST")
        (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, coroutine)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    // Completing the coroutine comes first. While children are still active the caller sees a
    // suspension, and a failure is rethrown only after completion is recorded.
    val state = coroutine.makeCompletingOnce(result)
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) throw state.cause
    return state.unboxState()
}

/**
 * Performs C-style escaping of bytes so that they can be easily displayed on a terminal.
 */
fun escapeBytes(bytes: ByteString): String {
    val builder = StringBuilder(bytes.size())
    for (i in 0 until bytes.size()) {
        val b = bytes.byteAt(i)
        // Bytes are sign-extended, so values from 0x80 up become chars above '~' and take the
        // octal branch.
        when (val c = b.toInt().toChar()) {
            '\n' -> builder.append("\\n")
            '\r' -> builder.append("\\r")
            '\t' -> builder.append("\\t")
            '\u000B' -> builder.append("\\v")
            '\u0007' -> builder.append("\\a")
            '\u0008' -> builder.append("\\b")
            '\u000C' -> builder.append("\\f")
            '\\' -> builder.append("\\\\")
            '\'' -> builder.append("\\\'")
            '\"' -> builder.append("\\\"")
            else -> {
                if (c >= ' ' && c <= '~') {
                    builder.append(c)
                } else {
                    builder.append('\\')
                    // Writes the byte as three octal digits from bits 6-7, 3-5 and 0-2; e.g. 0xC8
                    // becomes \310.
                    builder.append(('0'.code + (b.toInt() ushr 6 and 3)).toChar())
                    builder.append(('0'.code + (b.toInt() ushr 3 and 7)).toChar())
                    builder.append(('0'.code + (b.toInt() and 7)).toChar())
                }
            }
        }
    }
    return builder.toString()
}

fun findKeyTemplate(templateName: String): KeyTemplateInfo? {
    // The template map is wrapped as a read-only map while holding the lock on the KeyRegistry
    // class.
    val map: Map<String, KeyTemplateInfo> = synchronized(KeyRegistry::class.java) {
        Collections.unmodifiableMap(KeyRegistry.templates)
    }
    // An unknown name fails with GeneralSecurityException and does not return null.
    if (!map.containsKey(templateName)) {
        val sb = StringBuilder("cannot find key template: ")
        sb.append(templateName)
        throw GeneralSecurityException(sb.toString())
    }
    val map2: Map<String, KeyTemplateInfo> = synchronized(KeyRegistry::class.java) {
        Collections.unmodifiableMap(KeyRegistry.templates)
    }
    return map2[templateName]
}

fun parseSeiMessages(timeUs: Long, seiBuffer: ParsableBytes, outputs: Array<SampleOutput>) {
    // Loops while at least two bytes remain, the fewest a type and a size can take.
    while (seiBuffer.bytesLeft() > 1) {
        val payloadType = readSeiValue(seiBuffer)
        val payloadSize = readSeiValue(seiBuffer)
        // The end of each message is fixed before its payload is read, so the loop resumes at the
        // next message however much of the payload was consumed.
        var nextPayloadPosition = seiBuffer.position() + payloadSize
        if (payloadSize == -1 || payloadSize > seiBuffer.bytesLeft()) {
            // This is invalid as the payload size would take us past the end of the SEI buffer.
            Log.w(TAG, "Skipping remainder of malformed SEI NAL unit.")
            // Jumping to the limit ends the loop and drops the rest of the buffer.
            nextPayloadPosition = seiBuffer.limit()
        } else if ((payloadType == 4)
            && payloadSize >= 8
        ) {
            // The 8-byte minimum covers the longest header read here: 1 country byte, 2 provider
            // bytes, 4 identifier bytes and 1 type byte.
            val countryCode: Int = seiBuffer.readUnsignedByte()
            val providerCode: Int = seiBuffer.readUnsignedShort()
            var userIdentifier = 0
            if (providerCode == 0x31) {
                userIdentifier = seiBuffer.readInt()
            }
            val userDataTypeCode: Int = seiBuffer.readUnsignedByte()

            if (providerCode == 0x2F) {
                seiBuffer.skipBytes(1) // extra header byte
            }
            val atscProviderCode = 0x31
            val itu_t_t35_type_for_cea = 0x03
            val directvProviderCode = 0x2F
            var validPayload = ((countryCode == 0xB5)
                    and (providerCode == atscProviderCode || providerCode == directvProviderCode)
                    and (userDataTypeCode == itu_t_t35_type_for_cea))
            // Only the 0x31 provider must also carry the expected user identifier.
            if (providerCode == atscProviderCode) {
                validPayload = validPayload and (userIdentifier == 0x47413934)
            }
            if (validPayload) {
                consumeSeiPayload(timeUs, seiBuffer, outputs)
            }
        }
        seiBuffer.setPosition(nextPayloadPosition)
    }
}

fun consumeSeiPayload(timeUs: Long, seiPayload: ParsableBytes, outputs: Array<SampleOutput>) {
    val payloadHeader: Int = seiPayload.readUnsignedByte()
    // A payload whose header lacks bit 0x40 is ignored.
    if ((payloadHeader and 0x40) == 0) {
        return
    }
    seiPayload.skipBytes(1)

    // Each entry takes 3 bytes; the entry count is in the low 5 bits of the header.
    val ccDataSize = 3 * (payloadHeader and 0x1F)
    // With header 0x45, for example, the size is 3 * 5 = 15 bytes. The start is saved so each
    // output below rereads the same bytes.
    val position = seiPayload.position()

    for (output in outputs) {
        seiPayload.setPosition(position)
        output.sampleData(seiPayload, ccDataSize)
        // Sample metadata is written only when a real timestamp was given.
        if (timeUs != TIME_UNSET) {
            output.sampleMetadata(timeUs, 1, ccDataSize, 0, null)
        }
    }
}

/**
 * Reads a value made of bytes summed up while they equal 0xFF.
 * Returns -1 if the buffer runs out first.
 */
fun readSeiValue(buffer: ParsableBytes): Int {
    // For bytes FF FF 05 the value is 255 + 255 + 5 = 515. A buffer that ends after FF FF yields
    // -1.
    var value = 0
    var b: Int
    do {
        if (buffer.bytesLeft() == 0) {
            return -1
        }
        b = buffer.readUnsignedByte()
        value += b
    } while (b == 0xFF)
    return value
}

private const val TAG = "CeaUtil"

/**
 * A timeUs equal to this marks a sample without a timestamp.
 */
private const val TIME_UNSET = -9223372036854775807L
