/*
 * Action1 callback that keeps a ChapterDetailActivity, but its call method ignores the received
 * string and does nothing.
 */
package unnamed;

import com.norrevex.android.course.ui.ChapterDetailActivity;

import rx.functions.Action1;

public class ChapterStringCallback implements Action1<String> {
    public final ChapterDetailActivity activity;

    public ChapterStringCallback(ChapterDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(String s) {
    }
}
