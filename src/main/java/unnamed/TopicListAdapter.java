package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrevex.android.R;
import com.norrevex.android.model.Topic;

import java.util.List;

/**
 * A list of topics: the title, then the read and comment counts, after the author's name when
 * showAuthor is set.
 */
public class TopicListAdapter extends BaseQuickAdapter<Topic, BaseViewHolder> {
    public final boolean showAuthor;

    public TopicListAdapter(List<Topic> data, boolean showAuthor) {
        super(R.layout.item_bbs_subject, data);
        this.showAuthor = showAuthor;
    }

    @Override
    public void convert(BaseViewHolder helper, Topic item) {
        helper.setText(R.id.title, item.title);
        String counts = mContext.getString(R.string.read_and_reply, item.readCount, item.commentCount);
        helper.setText(R.id.text_info, showAuthor ? item.authorNickname + " · " + counts : counts);
    }
}
