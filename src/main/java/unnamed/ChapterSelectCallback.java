/*
 * Handles a chapter picked in ChapterListDialog by switching the detail activity to that chapter's
 * id.
 */
package unnamed;

import com.norrevex.android.course.ui.ChapterDetailV2Activity;
import com.norrevex.android.model.Chapter;

public class ChapterSelectCallback implements ChapterListDialog.OnChapterSelectListener {
    public final ChapterDetailV2Activity activity;

    public ChapterSelectCallback(ChapterDetailV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onChapterSelected(Chapter chapter) {
        // Picking the chapter already shown does nothing, so the same id is not loaded again.
        if (chapter.id == ChapterDetailV2Activity.getChapterId(activity)) return;
        ChapterDetailV2Activity.switchChapter(activity, chapter.id);
    }
}
