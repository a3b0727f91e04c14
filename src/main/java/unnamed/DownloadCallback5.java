/*
 * Ends a photo download for an Rx subscriber. On success it emits a path chosen by the parent's
 * fileType. On success or failure it clears the owner's downloading flag.
 */
package unnamed;

import java.io.File;

import rx.Subscriber;

public class DownloadCallback5 implements HttpUtils.DownloadListener2 {

    public final PhotoFileSubscriber parent;
    public final File file;
    public final Subscriber subscriber;

    public DownloadCallback5(PhotoFileSubscriber parent, File file, Subscriber subscriber) {
        this.parent = parent;
        this.file = file;
        this.subscriber = subscriber;
    }

    @Override
    public void onSuccess() {
        // Types 1 and 2 emit the path returned by AlbumUtil.convertPath for the downloaded file,
        // and type 3 emits the raw absolute path; any other type emits nothing.
        switch (parent.fileType) {
            case 1:
            case 2:
                String mediaPath = AlbumUtil.convertPath(parent.owner, file.getAbsolutePath());
                subscriber.onNext(mediaPath);
                break;
            case 3:
                subscriber.onNext(file.getAbsolutePath());
                break;
        }
        AlbumUtil.setDownloading(parent.owner, false);
    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onFail() {
        // On failure the subscriber gets no value and no error event; only the flag is reset.
        AlbumUtil.setDownloading(parent.owner, false);
    }
}
