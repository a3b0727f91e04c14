/*
 * Click listener that calls the held activity's playMediaInfo whenever the view it is attached to
 * is clicked.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.ui.base.BaseActivity;

public class PlayMediaClickListener implements View.OnClickListener{
    public final BaseActivity activity;

    public PlayMediaClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.playMediaInfo();
    }
}
