/*
 * Click handler that dismisses the speed popup if one exists. It then passes the activity's share
 * info to setUserPaused.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.ChapterDetailV2Activity;

public class ChapterV2DismissClickListener implements View.OnClickListener {

    public final ChapterDetailV2Activity activity;

    public ChapterV2DismissClickListener(ChapterDetailV2Activity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        // The popup may not exist yet, so a null popup is skipped rather than dismissed.
        if (ChapterDetailV2Activity.getSpeedPopup(activity) != null) {
            ChapterDetailV2Activity.getSpeedPopup(activity).dismiss();
        }
        ChapterDetailV2Activity.setUserPaused(activity, ChapterDetailV2Activity.getShareInfo(activity));
    }
}
