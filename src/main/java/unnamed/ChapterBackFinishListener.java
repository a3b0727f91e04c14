/*
 * Routes the video player's back-finish event to the chapter activity's onBackPressed, so leaving
 * the player behaves like an ordinary back press.
 */
package unnamed;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.norrevex.android.course.ui.ChapterDetailActivity;

public class ChapterBackFinishListener implements AliyunVodPlayerView.OnBackFinishListener {
        public final ChapterDetailActivity activity;

        public ChapterBackFinishListener(ChapterDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onBackFinish() {
            this.activity.onBackPressed();
        }
    }
