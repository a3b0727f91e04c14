package unnamed;

import com.aliyun.vodplayerview.view.interfaces.PlayBtn;
import com.norrevex.android.course.ui.ChapterDetailV2Activity;

/**
 * The video bar's play button before playback was allowed: it asks about mobile data again.
 */
public class ChapterVideoPlayListener implements PlayBtn {
    public final ChapterDetailV2Activity activity;

    public ChapterVideoPlayListener(ChapterDetailV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayBnt() {
        ChapterDetailV2Activity.startPlayOf(activity);
    }
}
