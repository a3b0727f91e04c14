package unnamed;

import com.bokecc.sdk.mobile.live.pojo.PracticeSubmitResultInfo;

/**
 * Runs on its own thread: the practice result stays up for three seconds, then goes.
 */
public class PracticeResultTask implements Runnable {
    public static final long SHOWN_MS = 3000;
    public final PracticeResultView view;
    public final PracticeSubmitResultInfo result;

    public PracticeResultTask(PracticeResultView view, PracticeSubmitResultInfo result) {
        this.view = view;
        this.result = result;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(SHOWN_MS);
        } catch (InterruptedException e) {
            return;
        }
        view.contentView.post(view::dismiss);
    }
}
