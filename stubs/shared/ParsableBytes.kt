// Stands in for ExoPlayer's ParsableByteArray: a byte array read from a position up to a limit,
// multi-byte values big-endian, with the reads MediaUtils' SEI parsing makes.
package shared

class ParsableBytes(val data: ByteArray, private var lim: Int = data.size) {
    private var pos = 0

    fun bytesLeft(): Int = lim - pos

    fun position(): Int = pos

    fun limit(): Int = lim

    /**
     * Unchecked here, unlike ExoPlayer's 0..limit assertion.
     */
    fun setPosition(position: Int) {
        pos = position
    }

    fun skipBytes(count: Int) {
        pos += count
    }

    fun readUnsignedByte(): Int = data[pos++].toInt() and 0xFF

    fun readUnsignedShort(): Int = (readUnsignedByte() shl 8) or readUnsignedByte()

    fun readInt(): Int = (readUnsignedShort() shl 16) or readUnsignedShort()
}
