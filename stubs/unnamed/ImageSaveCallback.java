// Part of the stand-in for the Tiny image compressor (see ImageCompressor): a compressed file and its bitmap.
package unnamed;

import android.graphics.Bitmap;

public interface ImageSaveCallback {
    void onSaveResult(boolean success, Bitmap bitmap, String filePath);
}
