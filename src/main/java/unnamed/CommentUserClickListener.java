/*
 * On click, picks the user id from the item's comment, or from its reply when comment is null, and
 * posts an event built for that id to the default EventBus.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.model.CommentItem;

import org.greenrobot.eventbus.EventBus;

public class CommentUserClickListener implements View.OnClickListener {
    public final CommentAdapter2 presenter;
    public final CommentItem item;

    public CommentUserClickListener(CommentAdapter2 appRelatedAdapter, CommentItem commentItem) {
        this.presenter = appRelatedAdapter;
        this.item = commentItem;
    }

    @Override
    public void onClick(View v) {
        int userId = 0;
        if (item.comment != null) {
            userId = item.comment.userId;
        } else {
            // Reached only when comment is null, so each item needs a non-null reply in that case
            // or this line throws NullPointerException.
            userId = item.reply.userId;
        }
        EventBus bus = EventBus.getDefault();
        CommentAdapter2.CommentBuilder event = new CommentAdapter2.CommentBuilder(userId);
        // Posts a CommentBuilder for that user id, with withPinned applied, to the default
        // EventBus.
        event.withPinned();
        bus.post(event);
    }
}
