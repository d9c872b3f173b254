// Stands in for Glide's bitmap pool interface (bitmap_recycle.BitmapPool), in the form
// app.bitmap.BitmapPool implements: obtain and create hand out bitmaps, recycle takes one back,
// trimMemory and clear let go of kept ones. Glide's own interface has other methods (get, put...).
package app.bitmap;

import android.graphics.Bitmap;

public interface BitmapAllocator {
    Bitmap obtain(int width, int height, Bitmap.Config config);

    Bitmap create(int width, int height, Bitmap.Config config);

    void recycle(Bitmap bitmap);

    void trimMemory(int level);

    void clear();
}
