/*
 * Bridges a download listener to an Rx subscriber for the cover download. On success it saves the
 * lock-screen cover for the owner's activity and title, then emits the title; on failure it
 * completes the stream with nothing emitted.
 */
package unnamed;

import com.norrevex.android.course.ui.ChapterDetailActivity;

import rx.Subscriber;

public class ChapterDetailCallback implements HttpUtils.DownloadListener2 {
    public final CoverDownloadOnSubscribe owner;
    public final Subscriber emitter;

    public ChapterDetailCallback(CoverDownloadOnSubscribe owner, Subscriber emitter) {
        this.owner = owner;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess() {
        // Any exception while saving is swallowed, so the title is still emitted.
        try {
            ChapterDetailActivity.callSaveLockScreenCover(owner.activity, owner.title);
        } catch (Exception ignored) {
        }
        // The title is emitted only on success; onFail ends the stream and onProgress emits nothing.
        emitter.onNext(owner.title);
    }

    @Override
    public void onFail() {
        emitter.onCompleted();
    }

    @Override
    public void onProgress(int progress) {

    }
}
