// Stands in for Glide's bitmap pool interface (bitmap_recycle.BitmapPool), in the form
// app.bitmap.BitmapPool implements.
package app.bitmap;

import android.graphics.Bitmap;

public interface BaseDialog {
    Bitmap obtain(int width, int height, Bitmap.Config config);

    Bitmap create(int width, int height, Bitmap.Config config);

    void recycle(Bitmap bitmap);

    void trimMemory(int level);

    void clear();
}
