/*
 * Closes the chapter popup of a ChapterDetailActivity whenever the bound view is clicked, by
 * dismissing the popup the activity exposes.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.ChapterDetailActivity;

public class ChapterDetailDismissListener implements View.OnClickListener {

    public final ChapterDetailActivity activity;

    public ChapterDetailDismissListener(ChapterDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ChapterDetailActivity.getChapterPopup(activity).dismiss();
    }
}
