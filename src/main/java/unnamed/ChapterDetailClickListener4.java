/*
 * Click handler that dismisses the activity's list popup, then resets its jobs, description list,
 * PPT images and teacher slogans.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.ChapterDetailActivity;

import java.util.ArrayList;

public class ChapterDetailClickListener4 implements View.OnClickListener {
    public final ChapterDetailActivity activity;

    public ChapterDetailClickListener4(ChapterDetailActivity ChaActivity) {
        this.activity = ChaActivity;
    }

    @Override
    public void onClick(View v) {
        // The popup is dismissed first, so it closes even if a later setter throws.
        ChapterDetailActivity.getListPopup(activity).dismiss();
        // The four fields are set to null rather than emptied, so later readers must handle null.
        ChapterDetailActivity.setJobs(this.activity, (ArrayList)null);
        ChapterDetailActivity.setDescList(this.activity, (ArrayList)null);
        ChapterDetailActivity.setPptImages(this.activity, (ArrayList)null);
        ChapterDetailActivity.setTeacherSlogans(this.activity, null);
    }
}
