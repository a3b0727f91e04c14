package unnamed;

import android.view.View;

import com.norrevex.android.model.TopicCommentItem;

import org.greenrobot.eventbus.EventBus;

/**
 * A tap on a comment's body opens its action sheet (copy, or delete for one's own).
 */
public class CommentClickListener3 implements View.OnClickListener {
    public final TopicCommentAdapter adapter;
    public final TopicCommentItem comment;

    public CommentClickListener3(TopicCommentAdapter adapter, TopicCommentItem comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        TopicCommentAdapter.CommentOptions options = new TopicCommentAdapter.CommentOptions(comment);
        options.isLongPress = true;
        EventBus.getDefault().post(options);
    }
}
