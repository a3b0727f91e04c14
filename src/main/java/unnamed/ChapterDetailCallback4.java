package unnamed;

import com.norrevex.android.course.ui.ChapterDetailV2Activity;

public class ChapterDetailCallback4 implements HttpUtils.DownloadListener2 {
    public final ChapterDownloadSource state;
    public final ResultEmitter emitter;

    public ChapterDetailCallback4(ChapterDownloadSource source, ResultEmitter resultEmitter) {
        this.state = source;
        this.emitter = resultEmitter;
    }

    /**
     * Progress and failure are ignored, so on failure the emitter receives nothing.
     */
    @Override
    public void onProgress(int percent) {
    }

    @Override
    public void onFail() {
    }

    @Override
    public void onSuccess() {
        // Any exception from the click handler is swallowed so the item is still emitted.
        try {
            ChapterDetailV2Activity.onDownloadClickOf(this.state.activity, this.state.item);
        } catch (Exception localE) {
        }
        this.emitter.onNext(this.state.item);
    }
}
