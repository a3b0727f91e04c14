/*
 * Click listener that acts as a back press on the ChapterDetailActivity it holds, so the
 * activity's own back handling decides the outcome.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.ChapterDetailActivity;

public class ChapterBackClickListener implements View.OnClickListener {
    public final ChapterDetailActivity activity;

    public ChapterBackClickListener(ChapterDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
