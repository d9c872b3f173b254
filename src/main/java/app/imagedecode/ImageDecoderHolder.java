package app.imagedecode;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.List;

/**
 * Plain holder for the decoder's collaborators; the constructor stores each reference as given and
 * copies nothing, so the parser list stays shared with the caller.
 */
public class ImageDecoderHolder {
    public static final DecodeHelper DISMISS_LISTENER = new DecodeHelper(0);
    public final BitmapPoolRef bitmapPool;
    public final pool.ArrayPoolRef arrayPool;
    public final ContentResolver contentResolver;
    public final List<ImageHeaderParser> parsers;

    public ImageDecoderHolder(List<ImageHeaderParser> parsers, BitmapPoolRef bitmapPool,
                              pool.ArrayPoolRef arrayPool, ContentResolver contentResolver) {
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
        this.contentResolver = contentResolver;
        this.parsers = parsers;
    }
}
