package unnamed;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrevex.android.R;
import com.norrevex.android.model.TopicComment;

import java.util.List;

/**
 * The user's own homework comments: each comment's text, then the topic it was written under.
 */
public class CommentAdapter extends BaseQuickAdapter<TopicComment, BaseViewHolder> {

    public CommentAdapter(Activity activity, List<TopicComment> data) {
        super(R.layout.item_bbs_subject, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TopicComment item) {
        helper.setText(R.id.title, item.getContent());
        helper.setText(R.id.text_info, item.topicTitle);
    }
}
