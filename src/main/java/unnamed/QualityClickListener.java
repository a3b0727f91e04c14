/*
 * Forwards a tap to the chapter screen's quality popup through a static helper on
 * ChapterDetailActivity, passing the tapped view along.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.ChapterDetailActivity;

public class QualityClickListener implements View.OnClickListener {
    public final ChapterDetailActivity activity;

    public QualityClickListener(ChapterDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ChapterDetailActivity.callShowQualityPopup(activity, view);
    }
}
