// Stands in for Glide's Downsampler decode callbacks, as ImageDecoderHolder's DISMISS_LISTENER
// builds one (kind 0: the empty callbacks).
package app.imagedecode;

public final class DecodeHelper {
    public final int kind;

    public DecodeHelper(int kind) {
        this.kind = kind;
    }
}
