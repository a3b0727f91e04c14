/*
 * A bitmap pool that keeps nothing. put always refuses the bitmap, both getters return null so
 * callers must allocate their own, and the trim calls have nothing to free.
 */
package unnamed;

import android.graphics.Bitmap;

public class EmptyBitmapPool implements BitmapPool {
    @Override
    public boolean put(Bitmap bitmap) {
        return false;
    }

    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        return null;
    }

    @Override
    public Bitmap getDirty(int width, int height, Bitmap.Config config) {
        return null;
    }

    @Override
    public void clearMemory() {}

    @Override
    public void trimMemory(int level) {}
}
