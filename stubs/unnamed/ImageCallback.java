// Part of the stand-in for the Tiny image compressor (see ImageCompressor): a bitmap result.
package unnamed;

import android.graphics.Bitmap;

public interface ImageCallback {
    void callback(boolean success, Bitmap bitmap);
}
