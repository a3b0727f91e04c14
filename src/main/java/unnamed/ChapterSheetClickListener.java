/*
 * Click handler for a ChapterDetailV2Activity that first dismisses the activity's speed popup and
 * then sets its selected, checked and expanded item lists and its teacher slogans to null through
 * the activity's static setters.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.ChapterDetailV2Activity;

import java.util.ArrayList;

public class ChapterSheetClickListener implements View.OnClickListener {
    public final ChapterDetailV2Activity activity;

    public ChapterSheetClickListener(ChapterDetailV2Activity host) {
        this.activity = host;
    }

    @Override
    public void onClick(View v) {
        ChapterDetailV2Activity.getSpeedPopup(activity).dismiss();
        ChapterDetailV2Activity.setSelectedItems(activity, (ArrayList) null);
        ChapterDetailV2Activity.setCheckedItems(activity, (ArrayList) null);
        ChapterDetailV2Activity.setExpandedItems(activity, (ArrayList) null);
        ChapterDetailV2Activity.setTeacherSlogans(activity, null);
    }
}
