// Stands in for protobuf's ByteString: an immutable byte sequence, with the reads MediaUtils'
// escapeBytes makes.
package proto

class ProtoBytes(bytes: ByteArray) {
    private val bytes = bytes.copyOf()

    fun size(): Int = bytes.size

    fun byteAt(index: Int): Byte = bytes[index]
}
