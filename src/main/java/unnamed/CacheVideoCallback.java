package unnamed;

import com.norrevex.android.course.ui.ClockCourseActivity;
import com.norrevex.android.model.PendingCacheVideo;

import java.util.List;

/**
 * When the cache dialog closes, each chosen video's state is copied onto the chapter of the same id
 * and the page is told.
 */
public class CacheVideoCallback implements CacheDialogHelper.Callback {
    public final ClockCourseActivity activity;
    public final List videos;

    public CacheVideoCallback(ClockCourseActivity activity, List videos) {
        this.activity = activity;
        this.videos = videos;
    }

    @Override
    public void onDismissed() {
        for (PendingCacheVideo video : (List<PendingCacheVideo>) videos) {
            for (ClockCourseActivity.JsonSection section : ClockCourseActivity.getSections(activity)) {
                for (ClockCourseActivity.JsonChapter chapter : section.chapters) {
                    if (chapter.id == video.id) {
                        chapter.cacheState = video.status;
                        break;
                    }
                }
            }
        }
        ClockCourseActivity.accessNotifyDownloadState(activity);
    }
}
