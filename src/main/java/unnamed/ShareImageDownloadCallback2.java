package unnamed;

import android.graphics.Bitmap;

import java.io.File;

import rx.Subscriber;

/**
 * The live room's share picture is downloaded: it is shrunk in place, then the subscriber hears
 * it; a failed download emits nothing.
 */
public class ShareImageDownloadCallback2 implements HttpUtils.DownloadListener2 {
    public final ShareImageOnSubscribe2 owner;
    public final File file;
    public final Subscriber subscriber;

    public ShareImageDownloadCallback2(ShareImageOnSubscribe2 owner, File file, Subscriber subscriber) {
        this.owner = owner;
        this.file = file;
        this.subscriber = subscriber;
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onSuccess() {
        try {
            Bitmap bitmap = ImageSaver.decodeBitmap(file.getAbsolutePath(), 200, 200);
            ImageSaver.saveBitmap(bitmap, file);
        } catch (Exception e) {
        }
        subscriber.onNext(null);
    }

    @Override
    public void onFail() {
    }
}
