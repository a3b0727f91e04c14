package unnamed;

import android.view.View;

import com.norrevex.android.model.CommentItem;

import org.greenrobot.eventbus.EventBus;

public class CommentClickListener implements View.OnClickListener {

    public final CommentAdapter2 presenter;
    public final CommentItem item;

    public CommentClickListener(CommentAdapter2 presenter, CommentItem item) {
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Each click builds a fresh CommentBuilder for this item, applies withAnonymous, and hands
        // it to EventBus.getDefault().post().
        EventBus eventBus = EventBus.getDefault();
        CommentAdapter2.CommentBuilder commentBuilder = new CommentAdapter2.CommentBuilder(item);
        commentBuilder.withAnonymous();
        eventBus.post(commentBuilder);
    }
}
