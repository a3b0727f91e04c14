package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.norrevex.android.lib.widget.DraweeImageView;

/**
 * Back on the UI thread after CertificateShareHelper.drawCertificate: keeps the drawn files for
 * saving and sharing, makes the WeChat thumbnail and shows the certificate.
 */
public class ShowCertificateRunnable implements Runnable {
    public final CertificateShareHelper helper;
    public final String imagePath;
    public final String thumbPath;
    public final int maxWidth;
    public final int maxHeight;
    public final DraweeImageView certificateImage;
    public final View contentView;

    public ShowCertificateRunnable(CertificateShareHelper helper, String imagePath, String thumbPath, int maxWidth,
                                   int maxHeight, DraweeImageView certificateImage, View contentView) {
        this.helper = helper;
        this.imagePath = imagePath;
        this.thumbPath = thumbPath;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.certificateImage = certificateImage;
        this.contentView = contentView;
    }

    @Override
    public void run() {
        CertificateShareHelper.setImagePath(helper, imagePath);
        CertificateShareHelper.setThumbPath(helper, thumbPath);
        Bitmap drawn = BitmapFactory.decodeFile(thumbPath);
        if (drawn != null) {
            // WeChat takes a small thumbnail: 150 px wide, in the certificate's proportions.
            helper.thumb = helper.scaleBitmap(drawn, 150, 150 * drawn.getHeight() / drawn.getWidth());
        }
        certificateImage.setImageFile(imagePath);
        contentView.setVisibility(View.VISIBLE);
    }
}
