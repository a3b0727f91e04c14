/*
 * Menu callback for one topic comment. The delete item asks the fragment to delete the comment by
 * its id, and the copy item copies the comment's content to the clipboard and shows a toast; other
 * items are ignored.
 */
package unnamed;

import android.view.MenuItem;

import com.norrevex.android.R;
import com.norrevex.android.course.ui.TopicDetailFragment;
import com.norrevex.android.model.TopicComment;

public class TopicCommentMenuListener implements MenuItemCallback {
    public final TopicComment comment;
    public final TopicDetailFragment fragment;

    public TopicCommentMenuListener(TopicDetailFragment fragment, TopicComment comment) {
        this.fragment = fragment;
        this.comment = comment;
    }

    @Override
    public void onMenuItemSelected(MenuItem item) {
        // Items are matched only by these two ids, so selecting any other item does nothing here.
        if (item.getItemId() == R.id.action_delete) {
            TopicDetailFragment.deleteComment(fragment, comment.id);
        } else if (item.getItemId() == R.id.action_copy_content) {
            NetworkUtils2.copyToClipboard(fragment.getActivity(), comment.getContent());
            // The success toast follows the copy call without checking its result.
            ToastUtils.showToast(R.string.action_copy_success);
        }
    }
}
