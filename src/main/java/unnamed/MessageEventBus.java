package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrevex.android.R;
import com.norrevex.android.lib.widget.CircleImageView;
import com.norrevex.android.model.Praise;

import java.util.List;

/**
 * The likes received: who liked which topic or reply, and when. A tap on the avatar posts an
 * AvatarClickEvent with the user id, a tap on the topic one with the topic id.
 */
public class MessageEventBus extends BaseQuickAdapter<Praise, BaseViewHolder> {

    public MessageEventBus(List<Praise> data) {
        super(R.layout.item_praise, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Praise item) {
        CircleImageView avatarView = helper.getView(R.id.avatar);
        avatarView.setDefaultAvatar().setImageUrl(item.avatar);
        helper.setText(R.id.nickname, item.nickname);
        helper.setText(R.id.time, DateUtils.format(item.topicCreateDate, "MM-dd HH:mm"));
        helper.setText(R.id.content, item.type == Praise.TYPE_REPLY ? "赞了你的回复：" + item.reply : "赞了你的话题");
        helper.setText(R.id.topic_title, item.topicTitle);
        helper.setOnClickListener(R.id.avatar, new PraiseClickListener(this, item));
        helper.setOnClickListener(R.id.topic_title, new PraiseClickListener3(this, item));
    }

    /**
     * A tap on a like: the user to show, or the topic to open (0 when not set).
     */
    public static class AvatarClickEvent {
        public int userId;
        public int topicId;

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setTopicId(int topicId) {
            this.topicId = topicId;
        }
    }
}
