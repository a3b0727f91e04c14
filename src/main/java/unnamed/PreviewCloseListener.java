/*
 * Click listener that finishes the preview activity it was built with, closing that screen
 * whichever view raised the click.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.PreviewActivity;

public class PreviewCloseListener implements View.OnClickListener {
    public final PreviewActivity activity;

    public PreviewCloseListener(PreviewActivity previewActivity) {
        this.activity = previewActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
