/*
 * Feeds update download events into an Rx subscriber: progress updates a notification, success
 * emits the target file and failure emits an error.
 */
package unnamed;

import com.norrevex.android.model.R;

import rx.Subscriber;

import java.io.File;

public class UpdateDownloadListener implements HttpUtils.DownloadListener2 {
    public final Subscriber emitter;
    public final DownloadFileCall task;
    public final File targetFile;

    public UpdateDownloadListener(DownloadFileCall downloadFileCall, Subscriber subscriber, File file) {
        this.task = downloadFileCall;
        this.emitter = subscriber;
        this.targetFile = file;
    }

    @Override
    public void onProgress(int i) {
        // A percentage equal to the last stored one is skipped, so each distinct percent posts the
        // notification once.
        if (i == UpdateDialogHelper.getDownloadState(this.task.owner)) {
            return;
        }
        DownloadFileCall downloadFileCall = this.task;
        // Shows the title and text such as "42%", with the progress value and the task's intent.
        downloadFileCall.task.showProgressNotification(downloadFileCall.context.getString(R.string.update_notification_title),
                this.task.context.getString(R.string.update_notification_progress, i + "%"), i, this.task.intent);
        // Stores the shown percent for the duplicate check above.
        UpdateDialogHelper.setDownloadState(this.task.owner, i);
    }

    @Override
    public void onSuccess() {
        this.emitter.onNext(this.targetFile);
    }

    @Override
    public void onFail() {
        this.emitter.onError(new Exception("Update download failed"));
    }
}
