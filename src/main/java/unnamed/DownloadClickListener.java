/*
 * Hands clicks on to the chapter activity's download handler through its static
 * callOnDownloadClick, passing the clicked view along unchanged.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.ChapterDetailActivity;

/**
 * The chapter page's download button: opens the download panel.
 */
public class DownloadClickListener implements View.OnClickListener {
    public final ChapterDetailActivity activity;

    public DownloadClickListener(ChapterDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ChapterDetailActivity.callOnDownloadClick(activity, view);
    }
}
