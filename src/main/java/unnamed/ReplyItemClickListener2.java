package unnamed;

import android.view.View;

import com.norrevex.android.message.ui.FullCommentActivity;
import com.norrevex.android.model.TopicComment;

/**
 * A tap on a reply in the comment thread makes that reply the one answered, then opens the input.
 */
public class ReplyItemClickListener2 implements View.OnClickListener {
    public final FullCommentActivity activity;
    public final TopicComment reply;

    public ReplyItemClickListener2(FullCommentActivity activity, TopicComment reply) {
        this.activity = activity;
        this.reply = reply;
    }

    @Override
    public void onClick(View v) {
        FullCommentActivity.setReplyTargetId(activity, reply.id);
        FullCommentActivity.showInputFor(activity);
    }
}
