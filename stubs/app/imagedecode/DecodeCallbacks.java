// Stands in for Glide's Downsampler decode callbacks (Downsampler.DecodeCallbacks), as
// ImageDecoderHolder's EMPTY_CALLBACKS builds one (kind 0: the empty callbacks).
package app.imagedecode;

public final class DecodeCallbacks {
    public final int kind;

    public DecodeCallbacks(int kind) {
        this.kind = kind;
    }
}
