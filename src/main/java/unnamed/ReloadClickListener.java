/*
 * Reload button listener for ChapterDetailActivity, built with a ChapterListView and the activity.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.norrevex.android.course.ui.ChapterDetailActivity;

public class ReloadClickListener implements View.OnClickListener {
    public final ChapterDetailActivity activity;
    public final ChapterListView owner;

    public ReloadClickListener(ChapterListView owner, ChapterDetailActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Reloads data only when a network is available. Otherwise it shows a short toast and
        // leaves the data as is.
        if (NetworkUtils2.isNetworkAvailable(this.activity)) {
            this.activity.onReloadData();
        } else {
            Toast.makeText(this.activity, "请检查网络", Toast.LENGTH_SHORT).show();
        }
    }
}
