package unnamed;

import com.aliyun.vodplayerview.view.interfaces.AplayBtn;
import com.norrevex.android.course.ui.ChapterDetailActivity;

/**
 * The audio view's play button before playback was allowed: it asks about mobile data again.
 */
public class AudioPlayButtonListener implements AplayBtn {
    public final ChapterDetailActivity activity;

    public AudioPlayButtonListener(ChapterDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void audioPlayBnt() {
        ChapterDetailActivity.callCheckNetworkAndPlay(activity);
    }
}
