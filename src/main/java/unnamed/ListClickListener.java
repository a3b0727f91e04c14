package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.ChapterDetailV2Activity;
import com.norrevex.android.course.ui.ChapterTabDescFragment;

/**
 * The description tab's list button opens the play list of the chapter page that hosts it.
 */
public class ListClickListener implements View.OnClickListener {
    public final ChapterTabDescFragment fragment;

    public ListClickListener(ChapterTabDescFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ChapterDetailV2Activity activity = (ChapterDetailV2Activity) fragment.getActivity();
        ChapterListDialog.getInstance().show(activity, activity.chapters, ChapterDetailV2Activity.getChapterId(activity), new ChapterSelectCallback(activity));
    }
}
