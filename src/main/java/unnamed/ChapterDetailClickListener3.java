package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.ChapterDetailActivity;

public class ChapterDetailClickListener3 implements View.OnClickListener {
    public final ChapterDetailActivity activity;

    public ChapterDetailClickListener3(ChapterDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        // The share info is read from the activity at click time, not when the listener was built.
        ChapterDetailActivity.callUpdateShareInfo(activity, ChapterDetailActivity.getShareInfo(activity));
    }
}
