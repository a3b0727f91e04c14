/*
 * Download callback for ShareImageLoader: on success it decodes the downloaded file at 200 by 200,
 * writes the bitmap back over the same file, then emits null; on failure it emits null straight
 * away.
 */
package unnamed;

import java.io.File;

import rx.Subscriber;

public class FileMoveCallback implements HttpUtils.DownloadListener2 {
    public final File file;
    public final Subscriber emitter;
    public final ShareImageLoader owner;

    public FileMoveCallback(ShareImageLoader owner, File file, Subscriber emitter) {
        this.owner = owner;
        this.file = file;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess() {
        try {
            // Any exception from decoding or saving is dropped, so the emit below still happens
            // and the file may stay as downloaded.
            ImageSaver.saveBitmap(ImageSaver.decodeBitmap(this.file.getAbsolutePath(), 200, 200), file);
        } catch (Exception e) {
        }

        emitter.onNext(null);
    }

    /**
     * Failure emits too, so the share goes on with the fallback picture.
     */
    @Override
    public void onFail() {
        emitter.onNext(null);
    }

    @Override
    public void onProgress(int i) {
    }
}
