/*
 * Asks for more replies by posting a CommentOptions event for its comment on the default EventBus;
 * whichever subscriber receives that event does the loading.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.model.TopicCommentItem;

import org.greenrobot.eventbus.EventBus;

/**
 * The more-replies link loads the next replies of a comment.
 */
public class MoreRepliesClickListener implements View.OnClickListener {
    public final TopicCommentAdapter adapter;
    public final TopicCommentItem comment;

    public MoreRepliesClickListener(TopicCommentAdapter adapter, TopicCommentItem comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        TopicCommentAdapter.CommentOptions options = new TopicCommentAdapter.CommentOptions(comment);
        // The flag is set before posting because subscribers running on the posting thread read
        // the event during the post call.
        options.isLoadMoreReply = true;
        EventBus.getDefault().post(options);
    }
}
