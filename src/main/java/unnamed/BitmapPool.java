/*
 * Contract for a reusable bitmap pool: callers take bitmaps by size and config, return them with
 * put, and shrink it under memory pressure.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapPool {
    void clearMemory();

    Bitmap get(int width, int height, Bitmap.Config config);

    Bitmap getDirty(int width, int height, Bitmap.Config config);

    boolean put(Bitmap bitmap);

    void trimMemory(int level);
}
