/*
 * Download listener that turns a finished file download into a single onNext(null) on the
 * subscriber. On success it first decodes the saved file into a bitmap and writes it back through
 * ImageSaver; any exception there is ignored. Failure emits the same null, so the stream continues
 * either way; progress is ignored.
 */
package unnamed;

import android.graphics.BitmapFactory;

import java.io.File;

import rx.Subscriber;

public class FileDownloadCallback implements HttpUtils.DownloadListener2 {
    public final ShareImageOnSubscribe owner;
    public final Subscriber subscriber;
    public final File saveFile;

    public FileDownloadCallback(ShareImageOnSubscribe owner, File saveFile, Subscriber subscriber) {
        this.owner = owner;
        this.subscriber = subscriber;
        this.saveFile = saveFile;
    }

    public void onSuccess() {
        try {
            ImageSaver.saveBitmap(BitmapFactory.decodeFile(this.saveFile.getAbsolutePath()), this.saveFile);
        } catch (Exception e) {
        }
        this.subscriber.onNext(null);
    }

    public void onFail() {
        this.subscriber.onNext(null);
    }

    public void onProgress(int progress) {
    }
}
