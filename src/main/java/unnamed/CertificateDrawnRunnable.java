package unnamed;

import android.graphics.Bitmap;

/**
 * Back on the UI thread after CertificateSharer.drawCertificate: keeps the drawn image for the
 * preview, saving and sharing, and makes the small WeChat thumbnail from the cropped copy (the
 * preview shows once it is ready).
 */
public class CertificateDrawnRunnable implements Runnable {
    public final CertificateSharer sharer;
    public final String savePath;
    public final String croppedPath;
    public final Bitmap croppedBitmap;

    public CertificateDrawnRunnable(CertificateSharer sharer, String savePath, String croppedPath, Bitmap croppedBitmap) {
        this.sharer = sharer;
        this.savePath = savePath;
        this.croppedPath = croppedPath;
        this.croppedBitmap = croppedBitmap;
    }

    @Override
    public void run() {
        CertificateSharer.setImagePath(sharer, savePath);
        CertificateSharer.setImageUrl(sharer, savePath);
        CertificateSharer.setBitmap(sharer, croppedBitmap);
        // A fifth of the template's size, as the check-in card's thumbnail.
        CertificateSharer.loadImage(sharer, croppedPath, sharer.baseWidth / 5, sharer.baseHeight / 5);
    }
}
