/*
 * A tap on one reply beneath a comment posts a CommentOptions event on the default EventBus. The
 * event carries the parent comment, the reply's index and the reply's id. Telling one's own reply
 * from another's is left to the subscriber.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.model.TopicComment;
import com.norrevex.android.model.TopicCommentItem;

import org.greenrobot.eventbus.EventBus;

/**
 * A reply under a comment: one's own opens its action sheet, another's opens the input to answer it.
 */
public class ReplyItemClickListener implements View.OnClickListener {
    public final TopicCommentAdapter adapter;
    public final TopicCommentItem comment;
    public final int index;
    public final TopicComment reply;

    public ReplyItemClickListener(TopicCommentAdapter adapter, TopicCommentItem comment, int index, TopicComment reply) {
        this.adapter = adapter;
        this.comment = comment;
        this.index = index;
        this.reply = reply;
    }

    @Override
    public void onClick(View v) {
        TopicCommentAdapter.CommentOptions options = new TopicCommentAdapter.CommentOptions(comment);
        options.isReplyItemClick = true;
        // The index gives the reply's place in the comment's reply list.
        options.replyIndex = index;
        // The field named parent id receives the tapped reply's own id.
        options.replyParentId = reply.id;
        EventBus.getDefault().post(options);
    }
}
