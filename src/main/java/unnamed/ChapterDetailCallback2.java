/*
 * Rx action that, on receiving any string, clears the activity's sharing flag and then runs
 * callShareWithWeChat; the string itself is ignored.
 */
package unnamed;

import com.norrevex.android.course.ui.ChapterDetailActivity;

import rx.functions.Action1;

public class ChapterDetailCallback2 implements Action1<String> {
    public final ChapterDetailActivity activity;

    public ChapterDetailCallback2(ChapterDetailActivity chapterDetailActivity) {
        this.activity = chapterDetailActivity;
    }

    @Override
    public void call(String s) {
        ChapterDetailActivity.setSharing(this.activity, false);
        ChapterDetailActivity.callShareWithWeChat(this.activity);
    }
}
