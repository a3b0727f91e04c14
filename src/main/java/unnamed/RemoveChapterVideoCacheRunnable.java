/*
 * Carries a chapter-id payload from the JS bridge. When run, it asks the bridge's activity to
 * remove that chapter's video cache.
 */
package unnamed;

import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.interact.JSInterface;

public class RemoveChapterVideoCacheRunnable implements Runnable {
    public final JSInterface jsInterface;
    public final JSData.ChapterIdData data;

    public RemoveChapterVideoCacheRunnable(JSInterface jsInterface, JSData.ChapterIdData data) {
        this.jsInterface = jsInterface;
        this.data = data;
    }

    @Override
    public void run() {
        jsInterface.mActivity.removeChapterVideoCache(data);
    }
}
