/*
 * Download callback for a share image: on success it shrinks the file in place, and after success
 * or failure it emits one null item to the subscriber.
 */
package unnamed;

import android.graphics.Bitmap;

import rx.Subscriber;

import java.io.File;

public class ShareImageDownloadCallback implements HttpUtils.DownloadListener2 {
    public final ShareFileObservable owner;

    public final File file;

    public final Subscriber subscriber;

    public ShareImageDownloadCallback(ShareFileObservable owner, File file, Subscriber subscriber) {
        this.owner = owner;
        this.file = file;
        this.subscriber = subscriber;
    }

    @Override
    public void onProgress(int currentBytes) {

    }

    @Override
    public void onSuccess() {
        try {
            // 压缩
            Bitmap bitmap = ImageSaver.decodeBitmap(file.getAbsolutePath(), 200, 200);
            ImageSaver.saveBitmap(bitmap, file);
        } catch (Exception e) {
        }
        subscriber.onNext(null);
    }

    @Override
    public void onFail() {
        subscriber.onNext(null);
    }
}
