/*
 * When run, refreshes the publish-comment activity's adapter and then hides its loading indicator;
 * the activity is reached through the callback's host field.
 */
package unnamed;

import com.norrevex.android.course.ui.PublishCommentActivity;

public class PublishCommentRefreshTask implements Runnable {
    public final ImageUploadCallback host;

    public PublishCommentRefreshTask(ImageUploadCallback host) {
        this.host = host;
    }

    @Override
    public void run() {
        PublishCommentActivity.getAdapter(host.host).notifyDataSetChanged();
        host.host.hideLoading();
    }
}
