/*
 * Refreshes the activity's list adapter whenever a download-connected or download-disconnected
 * broadcast arrives; any other action is ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norrevex.android.course.ui.BaseVideoListActivity;

public class VideoListDownloadReceiver extends BroadcastReceiver {

    public final BaseVideoListActivity activity;

    public VideoListDownloadReceiver(BaseVideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // equals is called on the constant, so a null action matches neither branch and throws
        // nothing. Both actions trigger the same notifyDataSetChanged.
        if ("com.norrevex.android.file_download_connected".equals(action)) {
            activity.getAdapter().notifyDataSetChanged();
        } else if ("com.norrevex.android.file_download_disconnected".equals(action)) {
            activity.getAdapter().notifyDataSetChanged();
        }
    }
}
