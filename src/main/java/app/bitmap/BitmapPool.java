package app.bitmap;

import android.graphics.Bitmap;

/**
 * Holds no bitmaps: obtain and create each allocate a new one, and recycle frees the given bitmap
 * immediately.
 */
public class BitmapPool implements BitmapAllocator {

    @Override
    public Bitmap obtain(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public Bitmap create(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void recycle(Bitmap bitmap) {
        bitmap.recycle();
    }


    @Override
    public void trimMemory(int level) {
        // Nothing is kept, so there is nothing to trim.
    }

    @Override
    public void clear() {
        // Nothing is kept, so there is nothing to clear.
    }

}
