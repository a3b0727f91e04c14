package unnamed;

import android.view.MenuItem;

import com.norrevex.android.R;
import com.norrevex.android.course.ui.TopicDetailActivity;
import com.norrevex.android.message.ui.CommentListActivity;
import com.norrevex.android.message.ui.FullCommentActivity;
import com.norrevex.android.model.CommentItem;

/**
 * The operate menu of a comment to me: open the whole comment thread (the comment replied to, or
 * the reply itself when it answers the topic) or the topic it belongs to.
 */
public class OperateSheetListener implements MenuItemCallback {
    public final CommentListActivity activity;

    public OperateSheetListener(CommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuItemSelected(MenuItem menuItem) {
        CommentItem item = activity.mCommentItem;
        if (menuItem.getItemId() == R.id.menu_read_full_comment) {
            FullCommentActivity.start(activity, item.comment != null ? item.comment.id : item.reply.id);
        } else if (menuItem.getItemId() == R.id.menu_read_full_homework) {
            TopicDetailActivity.start(activity, item.topic.id);
        }
    }
}
