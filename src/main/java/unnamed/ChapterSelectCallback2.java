package unnamed;

import com.norrevex.android.course.ui.ChapterDetailActivity;
import com.norrevex.android.model.Chapter;

/**
 * Switches the chapter screen to the chapter picked in the chapter list; the chapter already shown
 * is not reloaded.
 */
public class ChapterSelectCallback2 implements ChapterListDialog.OnChapterSelectListener {
    public final ChapterDetailActivity activity;

    public ChapterSelectCallback2(ChapterDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChapterSelected(Chapter chapter) {
        if (chapter.id == ChapterDetailActivity.getChapterId(activity)) return;
        ChapterDetailActivity.callSwitchChapter(activity, chapter.id);
    }
}
