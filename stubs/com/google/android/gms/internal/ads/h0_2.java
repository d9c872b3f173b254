// Stand-in for ExoPlayer's MediaItem clipping builder (kept, never read).
package com.google.android.gms.internal.ads;

public class h0_2 {
    public final int kind;

    public h0_2(int kind) {
        this.kind = kind;
    }
}
