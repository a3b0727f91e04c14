/*
 * On each tap, passes the activity's section list to its clickDownloadButton.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.ChapterDetailActivity;

/**
 * The download panel's cache button: downloads the checked chapters.
 */
public class CacheAllClickListener implements View.OnClickListener {
    public final ChapterDetailActivity activity;

    public CacheAllClickListener(ChapterDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The sections are read through the static accessor at tap time, so later changes to them
        // are seen.
        activity.clickDownloadButton(ChapterDetailActivity.getSections(activity));
    }
}
