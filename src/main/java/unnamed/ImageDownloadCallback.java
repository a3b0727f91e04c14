/*
 * Handles the end of an image download that feeds a share. On success it closes the owner
 * activity's bottom sheet if one is set, decodes the downloaded file at 200 by 200 and writes the
 * result back over the same file. Success and failure both emit null to the subscriber, so the
 * chain continues either way.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;

import rx.Subscriber;

public class ImageDownloadCallback implements HttpUtils.DownloadListener2 {
    public final ShareImageSubscriber owner;
    public final File file;
    public final Subscriber subject;

    public ImageDownloadCallback(ShareImageSubscriber owner, File file, Subscriber subject) {
        this.owner = owner;
        this.file = file;
        this.subject = subject;
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onSuccess() {
        // Any exception from dismissing, decoding or saving is swallowed, so the subscriber is
        // still notified below.
        try {
            if (this.owner.activity.mBottomSheet != null) {
                this.owner.activity.mBottomSheet.dismiss();
            }

            Bitmap bmp = ImageSaver.decodeBitmap(this.file.getAbsolutePath(), 200, 200);
            ImageSaver.saveBitmap(bmp, this.file);
        } catch (Exception e) {
        }

        this.subject.onNext(null);
    }

    /**
     * A failed download emits too, so the share goes on with the fallback picture.
     */
    @Override
    public void onFail() {
        this.subject.onNext(null);
    }
}
