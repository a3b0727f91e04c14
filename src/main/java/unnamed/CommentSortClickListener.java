/*
 * Handles a tap on the comment header's sort label by posting a CommentOptions on the default
 * EventBus. The options carry no comment, only the holder's R.id.more TextView as the anchor for
 * the sort choice.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norrevex.android.model.R;

import org.greenrobot.eventbus.EventBus;

/**
 * The comment title's sort label opens the sort choice under it.
 */
public class CommentSortClickListener implements View.OnClickListener {
    public final TopicCommentAdapter adapter;
    public final BaseViewHolder helper;

    public CommentSortClickListener(TopicCommentAdapter adapter, BaseViewHolder helper) {
        this.adapter = adapter;
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        TopicCommentAdapter.CommentOptions options = new TopicCommentAdapter.CommentOptions();
        // The view is looked up through the stored holder at tap time, so a recycled holder yields
        // its current label.
        options.anchorView = (TextView) helper.getView(R.id.more);
        EventBus.getDefault().post(options);
    }
}
