/*
 * On click, sets the activity's manuscript bottom sheet to GONE, which hides it and frees its
 * layout space; nothing else, the player included, is touched.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.ChapterDetailV2Activity;

/**
 * Closes the manuscript panel; the audio goes on.
 */
public class WritingCloseClickListener implements View.OnClickListener {
    public final ChapterDetailV2Activity activity;

    public WritingCloseClickListener(ChapterDetailV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mWritingBottomSheet.setVisibility(View.GONE);
    }
}
