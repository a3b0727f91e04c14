/*
 * Finishes a share image download for its subscriber. On success, the file is decoded at 200 by
 * 200 and written back, then the subscriber gets onNext(null). A failed download emits the same
 * null.
 */
package unnamed;

import android.graphics.Bitmap;

import rx.Subscriber;

import java.io.File;

public class ShareImageCallback implements HttpUtils.DownloadListener2 {
    public final File file;
    public final Subscriber subscriber;
    public final ShareImageSubscribe owner;

    public ShareImageCallback(ShareImageSubscribe owner, File file, Subscriber subscriber) {
        this.owner = owner;
        this.file = file;
        this.subscriber = subscriber;
    }

    @Override
    public void onSuccess() {
        // Any decode or save exception is ignored, so the subscriber is notified in every case.
        try {
            Bitmap bitmap = ImageSaver.decodeBitmap(file.getAbsolutePath(), 200, 200);
            ImageSaver.saveBitmap(bitmap, file);
        } catch (Exception e) {
        }

        subscriber.onNext(null);
    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onFail() {
        subscriber.onNext(null);
    }
}
