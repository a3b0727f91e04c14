/*
 * Reads the select-all box after the tap and applies its state to the chapter rows through the
 * adapter.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.ChapterDetailActivity;

/**
 * The download panel's "select all" box checks or clears every chapter.
 */
public class SelectAllClickListener implements View.OnClickListener {
    public final ChapterDetailActivity activity;

    public SelectAllClickListener(ChapterDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A CheckBox has already flipped when onClick runs, so a tap that checks the box passes
        // true.
        ChapterDetailActivity.getChapterExpandAdapter(activity).selectAll(ChapterDetailActivity.getSelectAllCheckBox(activity).isChecked());
    }
}
