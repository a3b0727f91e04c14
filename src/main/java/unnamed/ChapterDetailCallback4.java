/*
 * Bridges a download listener to an Rx subscriber for one chapter item, using the activity and
 * item held in the shared ChapterDownloadSource.
 */
package unnamed;

import com.norrevex.android.course.ui.ChapterDetailV2Activity;

import rx.Subscriber;

public class ChapterDetailCallback4 implements HttpUtils.DownloadListener2 {
    public final ChapterDownloadSource state;
    public final Subscriber emitter;

    public ChapterDetailCallback4(ChapterDownloadSource source, Subscriber resultEmitter) {
        this.state = source;
        this.emitter = resultEmitter;
    }

    /**
     * Progress is ignored; a failure ends the stream and lets a share be asked for again.
     */
    @Override
    public void onProgress(int percent) {
    }

    @Override
    public void onFail() {
        // Clearing the flag before completing lets the activity begin another share, and the
        // stream ends with no item emitted.
        this.state.activity.isSharing = false;
        this.emitter.onCompleted();
    }

    @Override
    public void onSuccess() {
        // Any exception from the download-click handler is swallowed, so the item is still emitted
        // below.
        try {
            ChapterDetailV2Activity.onDownloadClickOf(this.state.activity, this.state.item);
        } catch (Exception localE) {
        }
        this.emitter.onNext(this.state.item);
    }
}
