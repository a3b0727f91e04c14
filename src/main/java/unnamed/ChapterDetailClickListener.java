/*
 * On click, passes the held chapter activity and the clicked view to the static
 * ChapterDetailV2Activity.showSpeedPopupOf, so one listener instance can serve any view.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.ChapterDetailV2Activity;

public class ChapterDetailClickListener implements View.OnClickListener {


    public final ChapterDetailV2Activity activity;


    public ChapterDetailClickListener(ChapterDetailV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ChapterDetailV2Activity.showSpeedPopupOf(activity, view);
    }
}
