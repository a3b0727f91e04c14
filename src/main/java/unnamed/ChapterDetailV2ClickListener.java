/*
 * Click listener for ChapterDetailV2Activity that checks connectivity before acting.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.norrevex.android.course.ui.ChapterDetailV2Activity;

public class ChapterDetailV2ClickListener implements View.OnClickListener {
    public final ChapterDetailV2Activity activity;

    public ChapterDetailV2ClickListener(ChapterDetailV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // With a network it refreshes the download panel for the clicked view. Offline it only
        // shows a short toast and changes nothing.
        if (NetworkUtils2.isNetworkAvailable(this.activity)) {
            ChapterDetailV2Activity.refreshDownloadPanelOf(this.activity, view);
        } else {
            Toast.makeText(this.activity, "请检查网络", Toast.LENGTH_SHORT).show();
        }
    }
}
