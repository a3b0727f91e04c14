/*
 * Recycler adapter that binds one comment row: avatar, nickname, time, body text, the topic the
 * entry belongs to, and click listeners for the avatar, the topic cover, the tv_comment view and
 * the whole row. Every item carries a reply and a topic. When it also carries a comment, the
 * comment is the main entry and the reply text sits beneath it; otherwise the reply is shown
 * alone. formatTime turns the creation time into a short label that depends on today's date.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrevex.android.MTApp;
import com.norrevex.android.lib.widget.CircleImageView;
import com.norrevex.android.lib.widget.DraweeImageView;
import com.norrevex.android.model.CommentItem;
import com.norrevex.android.model.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 评论
 */
public class CommentAdapter2 extends BaseQuickAdapter<CommentItem, BaseViewHolder> {

    public SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");//当天显示 09:05
    /**
     * The pattern is month and day with two string resources inserted after them. It is built when
     * the adapter is created, so the app instance must already exist by then.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("MM" + MTApp.getInstance().getResources().getString(R.string.full_comment_activity_full_comment_date_format) + "dd" + MTApp.getInstance().getResources().getString(R.string.full_comment_date_format));//其他日期显示月和日

    public CommentAdapter2(List<CommentItem> data) {
        super(R.layout.item_comment2, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CommentItem item) {
        // 获取各个view元素
        CircleImageView avatarView = helper.getView(R.id.avatar);
        TextView content = helper.getView(R.id.content);
        TextView replyContent = helper.getView(R.id.reply_content);

        // item.reply and item.topic are read on every bind, so each item must have both set.
        String replyContentString = item.reply.getContent();
        // When the picture list is not empty, a string resource is appended to the reply text.
        // That text is then used in either branch below.
        if (!CommonUtils.isCollectionEmpty(item.reply.getPictureList())) {
            replyContentString += mContext.getString(R.string.text_comment2);
        }

        // With a comment present, the header shows the comment's author and time and the reply
        // goes in the second text view. Without one, that view is hidden and the reply becomes the
        // main text.
        if (item.comment != null) {
            avatarView.setImageUrl(item.comment.userAvatar).setPlaceholderResource(R.drawable.avatar_default);
            helper.setText(R.id.userNickname, item.comment.userNickname);
            helper.setText(android.support.v4.R.id.time, formatTime(item.comment.createDate));
            replyContent.setVisibility(View.VISIBLE);
            content.setText(item.comment.getContent());
            replyContent.setText(replyContentString);
        } else {
            avatarView.setImageUrl(item.reply.userAvatar).setPlaceholderResource(R.drawable.avatar_default);
            helper.setText(R.id.userNickname, item.reply.userNickname);
            helper.setText(android.support.v4.R.id.time, formatTime(item.reply.createDate));
            replyContent.setVisibility(View.GONE);
            content.setText(replyContentString);
        }

        DraweeImageView topicCoverImageView = (DraweeImageView) helper.getView(R.id.topic_cover);
        topicCoverImageView.setImageUrl(item.topic.authorAvatar).setPlaceholderResource(R.drawable.avatar_default);
        helper.setText(R.id.topic_title, item.topic.title);

        // 设置点击事件
        helper.setOnClickListener(R.id.avatar, new CommentUserClickListener(this, item));
        helper.setOnClickListener(R.id.topic_cover, new CommentAuthorClickListener(this, item));
        helper.setOnClickListener(R.id.tv_comment, new CommentClickListener(this, item));
        helper.getConvertView().setOnClickListener(new CommentClickListener2(this, item));
    }

    /**
     * Same calendar day gives HH:mm, for example 09:05. Same year with day-of-year one lower gives
     * a fixed string resource. Anything else gives month and day.
     */
    public final String formatTime(long timeMillis) {
        // Both calendars use the default time zone, so day boundaries follow the device's local
        // time.
        Calendar now = Calendar.getInstance();
        int yearNow = now.get(Calendar.YEAR);
        int monthNow = now.get(Calendar.MONTH);
        int dayNow = now.get(Calendar.DAY_OF_YEAR);

        Calendar then = Calendar.getInstance();
        then.clear();
        then.setTimeInMillis(timeMillis);
        int yearThen = then.get(Calendar.YEAR);
        int monthThen = then.get(Calendar.MONTH);
        int dayThen = then.get(Calendar.DAY_OF_YEAR);

        if (yearThen == yearNow && monthThen == monthNow && dayThen == dayNow) {
            return timeFormat.format(new Date(timeMillis));
        }
        // Yesterday is only detected within the same year. On 1 January, a time from 31 December
        // has a different year and falls through to month and day. A future time gives a negative
        // difference and also shows month and day.
        if (yearThen == yearNow && dayNow - dayThen == 1) {
            return mContext.getString(R.string.text_full_comment);
        }
        return dateFormat.format(new Date(timeMillis));
    }

    /**
     * Chained builder: one constructor sets the comment and the other sets the type. The pinned,
     * hidden and anonymous flags start false, and each with-method sets one flag and returns the
     * same builder.
     */
    public static class CommentBuilder {
        public CommentItem comment;
        public int type;
        public boolean pinned;
        public boolean hidden;
        public boolean anonymous;

        public CommentBuilder(CommentItem comment) {
            this.comment = comment;
        }

        public CommentBuilder withPinned() {
            pinned = true;
            return this;
        }

        public CommentBuilder withHidden() {
            hidden = true;
            return this;
        }

        public CommentBuilder withAnonymous() {
            anonymous = true;
            return this;
        }

        public CommentBuilder(int type) {
            this.type = type;
        }
    }
}
