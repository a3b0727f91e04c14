/*
 * On click, writes the player's current video position into the current chapter, stores that
 * chapter as its own play data and opens the cached video list for a result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.norrevex.android.course.ui.CachedVideoListActivity;
import com.norrevex.android.course.ui.ChapterDetailV2Activity;

public class OpenCachedVideoListListener implements View.OnClickListener {
    public final ChapterDetailV2Activity activity;

    public OpenCachedVideoListListener(ChapterDetailV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The position is turned into a string by concatenation, and it must be saved before
        // setPlayData copies the chapter.
        ChapterDetailV2Activity.getCurrentChapter(activity).videoPosition = activity.mVideoView.getControlView().getVideoPosition() + "";
        ChapterDetailV2Activity.getCurrentChapter(activity).setPlayData(ChapterDetailV2Activity.getCurrentChapter(activity));
        Intent intent = new Intent(activity, CachedVideoListActivity.class);
        // The request code is the activity's max percent value, and onActivityResult receives that
        // same number back.
        activity.startActivityForResult(intent, ChapterDetailV2Activity.getMaxPercent(activity));
    }
}
