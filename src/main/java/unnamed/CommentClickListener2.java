/*
 * On click, publishes this row's comment on the default EventBus as a hidden CommentBuilder, so
 * any reaction is left to subscribers of that type.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.model.CommentItem;

import org.greenrobot.eventbus.EventBus;

public class CommentClickListener2 implements View.OnClickListener {
    public final CommentAdapter2 owner;
    public final CommentItem item;

    public CommentClickListener2(CommentAdapter2 commentAdapter2, CommentItem commentItem) {
        this.owner = commentAdapter2;
        this.item = commentItem;
    }

    @Override
    public void onClick(View v) {
        // 发送评论事件
        EventBus bus = EventBus.getDefault();
        // Built from this row's item and marked hidden before being passed to bus.post.
        CommentAdapter2.CommentBuilder builder = new CommentAdapter2.CommentBuilder(item);
        // Called before post, so the event already carries the hidden mark when subscribers get
        // it.
        builder.withHidden();
        bus.post(builder);
    }
}
