/*
 * A tap on a comment's reply button posts a CommentOptions event on the default EventBus. The
 * event carries the comment and its list position, for a subscriber that opens the reply input.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.model.TopicCommentItem;

import org.greenrobot.eventbus.EventBus;

/**
 * A comment's reply button opens the reply input for it.
 */
public class ReplyClickListener implements View.OnClickListener {
    public final TopicCommentAdapter adapter;
    public final TopicCommentItem comment;
    public final int position;

    public ReplyClickListener(TopicCommentAdapter adapter, TopicCommentItem comment, int position) {
        this.adapter = adapter;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Unlike the like event, this constructor also takes the row position, so the subscriber
        // can tell which row the reply belongs to.
        TopicCommentAdapter.CommentOptions options = new TopicCommentAdapter.CommentOptions(comment, position);
        options.isReplyClick = true;
        EventBus.getDefault().post(options);
    }
}
