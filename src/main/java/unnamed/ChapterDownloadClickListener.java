/*
 * Click handler that reads the activity's chapter sections through the static getChapterSections
 * accessor and passes them to clickDownloadButton on the same activity.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.ChapterDetailV2Activity;

public class ChapterDownloadClickListener implements View.OnClickListener {
    public final ChapterDetailV2Activity activity;

    public ChapterDownloadClickListener(ChapterDetailV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.clickDownloadButton(ChapterDetailV2Activity.getChapterSections(activity));
    }
}
