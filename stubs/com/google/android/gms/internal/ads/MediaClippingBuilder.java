// Stand-in for ExoPlayer's MediaItem clipping builder (kept, never read).
package com.google.android.gms.internal.ads;

public class MediaClippingBuilder {
    public final int kind;

    public MediaClippingBuilder(int kind) {
        this.kind = kind;
    }
}
