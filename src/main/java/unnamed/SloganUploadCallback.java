/*
 * Adapts a download listener to an Rx Subscriber. Success and failure both clear the activity's
 * saving flag; success emits the file's absolute path, and progress updates are ignored.
 */
package unnamed;

import com.norrevex.android.course.ui.SloganPhotoActivity;

import java.io.File;

import rx.Subscriber;

public class SloganUploadCallback implements HttpUtils.DownloadListener2 {
    public final SloganHost owner;
    public final Subscriber subscriber;
    public final File file;

    public SloganUploadCallback(SloganHost owner, Subscriber subscriber, File file) {
        this.owner = owner;
        this.subscriber = subscriber;
        this.file = file;
    }

    /**
     * On failure the saving flag is cleared and the subscriber receives an error.
     */
    @Override
    public void onFail() {
        SloganPhotoActivity.setSaving(owner.activity, false);
        subscriber.onError(new RuntimeException("Download failed"));
    }

    @Override
    public void onSuccess() {
        SloganPhotoActivity.setSaving(owner.activity, false);
        // This callback sends onNext only, with no onCompleted, so completion handling must come
        // from elsewhere.
        subscriber.onNext(file.getAbsolutePath());
    }

    @Override
    public void onProgress(int progress) {

    }
}
