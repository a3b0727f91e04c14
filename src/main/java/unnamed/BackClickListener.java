package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.ChapterDetailV2Activity;

public class BackClickListener implements View.OnClickListener {
    public final ChapterDetailV2Activity activity;

    public BackClickListener(ChapterDetailV2Activity activity) {
        this.activity = activity;
    }

    /**
     * Routes the click through onBackPressed, the same path as the system back key.
     */
    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
