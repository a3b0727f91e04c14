/*
 * Shares nothing itself: it posts a CommentOptions event for this comment on the default EventBus,
 * with isShareClick set, and subscribers do the sharing.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.model.TopicCommentItem;

import org.greenrobot.eventbus.EventBus;

/**
 * A comment's share button shares a link to it.
 */
public class ShareClickListener4 implements View.OnClickListener {
    public final TopicCommentAdapter adapter;
    public final TopicCommentItem comment;

    public ShareClickListener4(TopicCommentAdapter adapter, TopicCommentItem comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        TopicCommentAdapter.CommentOptions options = new TopicCommentAdapter.CommentOptions(comment);
        // Set before posting so that subscribers see the flag on the event they receive.
        options.isShareClick = true;
        EventBus.getDefault().post(options);
    }
}
