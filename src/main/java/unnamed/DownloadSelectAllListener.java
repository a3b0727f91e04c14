package unnamed;

import android.view.View;
import android.widget.CheckBox;

import com.norrevex.android.course.ui.ChapterDetailV2Activity;

/**
 * The download panel's "select all" box checks or clears every chapter.
 */
public class DownloadSelectAllListener implements View.OnClickListener {
    public final ChapterDetailV2Activity activity;

    public DownloadSelectAllListener(ChapterDetailV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectAllForDownload(((CheckBox) v).isChecked());
    }
}
