package unnamed;

import android.graphics.Bitmap;

/**
 * The scaled certificate becomes the WeChat thumbnail; the preview shows either way (with the
 * full-size bitmap kept when scaling failed).
 */
public class ImageLoadCallback implements ImageCallback {
    public final CertificateSharer sharer;

    public ImageLoadCallback(CertificateSharer sharer) {
        this.sharer = sharer;
    }

    @Override
    public void callback(boolean success, Bitmap bitmap) {
        if (success && bitmap != null) {
            CertificateSharer.setBitmap(sharer, bitmap);
        }
        CertificateSharer.showPreview(sharer);
    }
}
