/*
 * Menu callback for the topic detail fragment that asks it to show the delete-reply dialog for the
 * selected reply.
 */
package unnamed;

import android.view.MenuItem;

import com.norrevex.android.R;
import com.norrevex.android.course.ui.TopicDetailFragment;

public class TopicMenuListener implements MenuItemCallback {
    public final TopicDetailFragment fragment;

    public TopicMenuListener(TopicDetailFragment topicFrag) {
        this.fragment = topicFrag;
    }

    @Override
    public void onMenuItemSelected(MenuItem item) {
        // Only the delete-reply item is handled, and any other item is ignored.
        if (item.getItemId() == R.id.mi_delete_reply) {
            // The reply id is read at selection time from the fragment's currently selected reply.
            TopicDetailFragment.forwardShowDeleteReplyDialog(this.fragment, TopicDetailFragment.getSelectedReply(fragment).id);
        }
    }
}
