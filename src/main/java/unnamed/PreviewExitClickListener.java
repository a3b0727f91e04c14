/*
 * Click listener that marks the preview activity as exiting through its static setter and then
 * finishes it.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.PreviewActivity;

public class PreviewExitClickListener implements View.OnClickListener {
    public final PreviewActivity activity;

    public PreviewExitClickListener(PreviewActivity previewActivity) {
        this.activity = previewActivity;
    }

    @Override
    public void onClick(View v) {
        // The flag is set before finish(), so it is already true when the activity's teardown
        // callbacks run.
        PreviewActivity.setExiting(this.activity, true);
        this.activity.finish();
    }
}
