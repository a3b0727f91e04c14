/*
 * Click handler that passes every click to the static PreviewActivity.handleClick with the stored
 * activity and ignores the clicked view.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.PreviewActivity;

public class PreviewClickListener implements View.OnClickListener {

    private final PreviewActivity activity;

    public PreviewClickListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PreviewActivity.handleClick(activity);
    }
}
