// Stands in for ExoPlayer's TrackOutput: where MediaUtils' consumeSeiPayload hands caption bytes
// and their sample metadata.
package shared

interface SampleOutput {
    /** Takes [length] bytes from [data]'s position on. */
    fun sampleData(data: ParsableBytes, length: Int)

    fun sampleMetadata(timeUs: Long, flags: Int, size: Int, offset: Int, cryptoData: Any?)
}
