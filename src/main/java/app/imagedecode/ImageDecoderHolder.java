/*
 * Groups the header parsers, bitmap pool, array pool and content resolver used for image decoding
 * into one object; each field is final and set once by the constructor.
 */
package app.imagedecode;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.util.List;

public class ImageDecoderHolder {
    /**
     * Static, so one instance is shared by all holders rather than created per holder.
     */
    public static final DecodeCallbacks EMPTY_CALLBACKS = new DecodeCallbacks(0);
    public final BitmapPool bitmapPool;
    public final ArrayPool arrayPool;
    public final ContentResolver contentResolver;
    public final List<ImageHeaderParser> parsers;

    public ImageDecoderHolder(List<ImageHeaderParser> parsers, BitmapPool bitmapPool,
                              ArrayPool arrayPool, ContentResolver contentResolver) {
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
        this.contentResolver = contentResolver;
        this.parsers = parsers;
    }
}
