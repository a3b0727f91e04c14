/*
 * A tap on a comment's like button posts a CommentOptions event for that comment on the default
 * EventBus. Whichever subscriber handles the event does the actual liking or unliking.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.model.TopicCommentItem;

import org.greenrobot.eventbus.EventBus;

/**
 * A comment's like button likes or unlikes it.
 */
public class PraiseClickListener2 implements View.OnClickListener {
    public final TopicCommentAdapter adapter;
    public final TopicCommentItem comment;

    public PraiseClickListener2(TopicCommentAdapter adapter, TopicCommentItem comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        TopicCommentAdapter.CommentOptions options = new TopicCommentAdapter.CommentOptions(comment);
        // The flag separates this event from the reply and reply-item taps, which post the same
        // CommentOptions type.
        options.isPraiseClick = true;
        EventBus.getDefault().post(options);
    }
}
