/*
 * On a tap, builds CommentOptions for the comment, sets its userId to the comment's author, and
 * posts it on the default EventBus, where any subscriber to CommentOptions handles it.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.model.TopicCommentItem;

import org.greenrobot.eventbus.EventBus;

/**
 * A comment's avatar opens its author's card.
 */
public class AvatarClickListener2 implements View.OnClickListener {
    public final TopicCommentAdapter adapter;
    public final TopicCommentItem comment;

    public AvatarClickListener2(TopicCommentAdapter adapter, TopicCommentItem comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        TopicCommentAdapter.CommentOptions options = new TopicCommentAdapter.CommentOptions(comment);
        // userId is set after construction, so the posted event always names the author of the
        // inner comment.
        options.userId = comment.comment.userId;
        EventBus.getDefault().post(options);
    }
}
