/*
 * Rx subscribe action that prepares an empty file in the given directory, named after the last
 * path segment of the URL. It then starts an HTTP download into that file. Progress and completion
 * go to a listener that wraps this call, the subscriber and the file.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;

import java.io.File;
import java.io.IOException;

import rx.Observable;
import rx.Subscriber;

public class DownloadFileCall implements Observable.OnSubscribe<File> {
    public final String url;
    public final String directory;
    public final DownloadNotifier task;
    public final Context context;
    public final PendingIntent intent;
    public final UpdateDialogHelper owner;

    public DownloadFileCall(UpdateDialogHelper owner, String directory, String url, DownloadNotifier task, Context context, PendingIntent intent) {
        this.owner = owner;
        this.directory = directory;
        this.url = url;
        this.task = task;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void call(Subscriber<? super File> subscriber) {
        // The directory is joined by plain concatenation, so it must end with a separator. For
        // ".../app.apk" the name is "app.apk". A URL with no slash keeps its whole text, since
        // lastIndexOf gives -1 and -1 + 1 is 0.
        File target = new File(directory + url.substring(url.lastIndexOf("/") + 1));
        try {
            // An earlier file with the same name is removed, so the download starts from empty.
            if (target.exists()) {
                target.delete();
            }

            // A failed create is only printed, and the download still starts.
            target.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        HttpUtils.downloadFile2(url, target, new UpdateDownloadListener(this, subscriber, target));
    }
}
