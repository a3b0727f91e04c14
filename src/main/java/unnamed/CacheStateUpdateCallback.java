/*
 * When the cache dialog is dismissed, copies each pending video's download status onto the chapter
 * with the same id in the course activity's section list, then has the activity redraw its
 * download state.
 */
package unnamed;

import com.norrevex.android.course.ui.SystemCourseActivity;
import com.norrevex.android.model.PendingCacheVideo;

import java.util.List;

public class CacheStateUpdateCallback implements CacheDialogHelper.Callback {

    public final SystemCourseActivity activity;

    public final List videos;

    public CacheStateUpdateCallback(SystemCourseActivity activity, List videos) {
        this.activity = activity;
        this.videos = videos;
    }

    @Override
    public void onDismissed() {
        // The stored list is raw, so each element is cast to PendingCacheVideo; an element of any
        // other type would throw ClassCastException here.
        for (PendingCacheVideo video : (List<PendingCacheVideo>) videos) {
            for (SystemCourseActivity.JsonSection section : SystemCourseActivity.getChapterList(activity)) {
                for (SystemCourseActivity.JsonChapter chapter : section.chapters) {
                    if (chapter.id == video.id) {
                        chapter.cacheState = video.status;
                        // The break leaves only the inner chapter loop, so the following sections
                        // are still scanned and a matching id there is updated too.
                        break;
                    }
                }
            }
        }
        SystemCourseActivity.refreshDownloadState(activity);
    }
}
