/*
 * Handles the menu shown for one comment in the study homework list. One item opens the full
 * comment by the comment's id, and the other opens the homework topic by the comment's topic id.
 * Any other item does nothing. Both screens are started from the fragment's context.
 */
package unnamed;

import android.view.MenuItem;

import com.norrevex.android.R.id;
import com.norrevex.android.course.ui.TopicDetailActivity;
import com.norrevex.android.message.ui.FullCommentActivity;
import com.norrevex.android.model.TopicComment;
import com.norrevex.android.study.ui.StudyHomeworkFragment;

public class CommentMenuListener implements MenuItemCallback {
    public final StudyHomeworkFragment fragment;
    public final TopicComment comment;

    public CommentMenuListener(StudyHomeworkFragment fragment, TopicComment comment) {
        this.fragment = fragment;
        this.comment = comment;
    }

    @Override
    public void onMenuItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == id.menu_read_full_comment) {
            FullCommentActivity.start(fragment.getContext(), comment.id);
        } else if (menuItem.getItemId() == id.menu_read_full_homework) {
            TopicDetailActivity.start(fragment.getContext(), comment.topicId);
        }
    }
}
