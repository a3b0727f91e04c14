/*
 * On click, saves the video view's current playback position into the activity's chapter and
 * passes that chapter to setPlayData. It then opens CachedVideoListActivity for a result, using
 * the activity's own request code.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.norrevex.android.course.ui.CachedVideoListActivity;
import com.norrevex.android.course.ui.ChapterDetailActivity;

public class ChapterCacheClickListener implements View.OnClickListener {
    public final ChapterDetailActivity activity;

    public ChapterCacheClickListener(ChapterDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The position is kept as text, e.g. a position of 73000 is stored as "73000".
        ChapterDetailActivity.getChapter(this.activity).videoPosition = "" + this.activity.mVideoView.getControlView().getVideoPosition();
        ChapterDetailActivity.getChapter(this.activity).setPlayData(ChapterDetailActivity.getChapter(this.activity));
        Intent intent = new Intent(this.activity, CachedVideoListActivity.class);
        ChapterDetailActivity detailActivity = this.activity;
        // The result comes back to the activity's onActivityResult under that request code.
        detailActivity.startActivityForResult(intent, ChapterDetailActivity.getActivityRequestCode(detailActivity));
    }
}
