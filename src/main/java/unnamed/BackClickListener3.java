/*
 * Click listener that sends any click on its view to the chapter detail activity's back-press
 * handling, so the view acts like the system back key.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.ChapterDetailActivity;

public class BackClickListener3 implements View.OnClickListener {
    public final ChapterDetailActivity activity;

    public BackClickListener3(ChapterDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
