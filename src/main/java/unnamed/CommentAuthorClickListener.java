/*
 * Click listener for a comment author. It builds a CommentAdapter2.CommentBuilder from the comment
 * topic's authorUserId, applies withPinned and posts the builder on the default EventBus.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.model.CommentItem;

import org.greenrobot.eventbus.EventBus;

public class CommentAuthorClickListener implements View.OnClickListener {
    public final CommentAdapter2 adapter;
    public final CommentItem item;

    public CommentAuthorClickListener(CommentAdapter2 commentAdapter2, CommentItem item) {
        this.adapter = commentAdapter2;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        EventBus bus = EventBus.getDefault();
        // item.topic must be non-null, or the click throws here.
        CommentAdapter2.CommentBuilder builder = new CommentAdapter2.CommentBuilder(item.topic.authorUserId);
        builder.withPinned();
        bus.post(builder);
    }
}
