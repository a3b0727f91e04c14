/*
 * Feeds a RecyclerView from the messages list, picking one of three row kinds for each record and
 * rendering text, links, pictures and avatars into it. getItemViewType and onBindViewHolder apply
 * the same six-field test to spot system records. The remaining records split into own and others'
 * rows by comparing getNickname() with viewerId, which the constructor reads once from the replay
 * viewer. For text rows, onBindViewHolder builds a SpannableString and makes the first URL found
 * by urlPattern clickable; pictures load through Glide. setMessages, addMessages and clearMessages
 * change the list, and each ends with notifyDataSetChanged.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bokecc.livemodule.view.HeadView;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.pojo.Viewer;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChatMessageAdapter extends RecyclerView.Adapter<ChatMessageAdapter.ChatViewHolder> {

    public LayoutInflater inflater;
    /**
     * These three values must stay distinct, because onCreateViewHolder checks viewType against
     * typeSelf and typeOther and treats any other value as a system row.
     */
    public int typeSelf = 1;   // 自己的消息itemView
    public int typeOther = 0;   // 他人的消息itemView
    public int typeSystem = 2; // 系统消息itemView

    public Context context;
    /**
     * getItemCount and messageCount report 0 when this is null.
     */
    public ArrayList<ChatMessage2> messages = new ArrayList<>();
    // Viewer id，用于区分自己和其他人
    public String viewerId;
    // 正则表达式的匹配Pattern
    public final Pattern urlPattern;


    /**
     * Stays null until setListener is called; listenerOf hands it to code outside the adapter.
     */
    public OnChatClickListener listener;

    public void setListener(OnChatClickListener listener) {
        this.listener = listener;
    }

    public static OnChatClickListener listenerOf(ChatMessageAdapter adapter) {
        return adapter.listener;
    }

    public ChatMessageAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // With no viewer, viewerId becomes the empty string. System records are tested first, so
        // after them only records with an empty getNickname() count as own rows.
        Viewer viewer = DWLiveReplay.getInstance().getViewer();
        if (viewer == null) {  // 聊天室内的聊天所使用的用户信息ViewerInfo为null
            viewerId = "";
        } else {
            viewerId = viewer.getId();
        }

        // 合法域名表
        String urlIllegalChars = "[-A-Za-z0-9+&@#/%?=~_|!:,.;]";
        String legalPatternStr =
            "(https?://)" // 以 http://或https://开头
                + urlIllegalChars + "+" // 支持的域名
                + "[-A-Za-z0-9+&@#/%=~_|]"; // 结束字符

        urlPattern = Pattern.compile(legalPatternStr);
    }

    @Override
    public ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Own rows and others' rows inflate the same layout and differ only in the touch listener
        // added below.
        if (viewType == typeSelf) {
            View view = inflater.inflate(layout.live_portrait_chat_single, parent, false);
            return new ChatViewHolder(view);
        } else if (viewType == typeOther) {
            // 他人的消息itemView
            View view = inflater.inflate(layout.live_portrait_chat_single, parent, false);
            // Only others' rows get this touch listener.
            view.setOnTouchListener(new TouchBlocker(this));
            return new ChatViewHolder(view);
        } else {
            // 系统消息itemView
            View view = inflater.inflate(layout.live_protrait_system_broadcast, parent, false);
            return new ChatViewHolder(view);
        }

    }

    /**
     * 获取聊天记录条数
     * @return 返回聊天记录条数
     */
    public int messageCount() {
        return messages == null ? 0 : messages.size();
    }

    @Override
    public void onBindViewHolder(ChatViewHolder holder, int position) {
        // The branch uses the same test as getItemViewType: empty nickname, avatar URL, room id
        // and content, not a teacher, and isSelf() true. That combination marks a system record.
        ChatMessage2 message = messages.get(position);
        // 系统消息
        if (message.getNickname().isEmpty() && message.getAvatarUrl().isEmpty() && !message.isTeacher()
            && message.isSelf() && message.getRoomId().isEmpty() && message.getContent().isEmpty()) {
            // A system row shows only getExtra(); no avatar or picture is set.
            holder.systemBroadcastText.setText(message.getExtra());
        } else {
            // When getExtra() is an image tag, the row shows the sender label and the picture, and
            // the tag text itself is not printed.
            if (ImageTagUtils.isImageTag(message.getExtra())) {
                // The label is getAvatarUrl() plus ": ". The colored span covers it up to and
                // including the colon: for "ab: " the span runs from 0 to 3.
                String message2 = message.getAvatarUrl() + ": ";
                SpannableString spannableString = new SpannableString(message2);
                spannableString.setSpan(
                    SpanUtils.createOrangeSpan(message.getTime()), 0,
                    (message.getAvatarUrl() + ":").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Emoji replacement runs on the same spannable after the label span is set.
                EmojiUtil.replaceEmojiSpans(context, spannableString);
                holder.single_msg_text.setText(spannableString);
                holder.single_msg_text.setVisibility(View.VISIBLE);
                holder.chattingImage.setVisibility(View.VISIBLE);

                // The URL taken from the tag chooses the Glide path: asGif for GIF URLs keeps
                // animation, and asBitmap loads a still image otherwise. A new click listener
                // carrying this message and holder is set on every bind, so it replaces the
                // listener from the holder's previous record.
                String imageUrl = ImageTagUtils.extractImageUrl(message.getExtra());
                // 判断图片是否是gif格式的
                if (ImageTagUtils.isGifUrl(imageUrl)) {
                    // gif动图显示出来
                    Glide.with(context).load(imageUrl).asGif().into(holder.chattingImage);

                } else { // 静态图片显示
                    // 聊天室内显示聊天图片的代码
                    Glide.with(context).load(imageUrl).asBitmap()
                        .into(holder.chattingImage);
                }
                // 点击图片
                holder.chattingImage.setOnClickListener(new ContentImageClickListener3(
                    this, message, holder));
            } else {
                // Text rows build "label: body", and the matcher runs once, so only the first URL
                // becomes a link.
                String nickname = message.getAvatarUrl() + ": ";
                String message2 = nickname + message.getExtra();
                // The -1 markers are used only if url stays null, and in that case no link spans
                // are set.
                String url = null;
                int urlStartIndex = -1;
                int urlEndIndex = -1;

                Matcher matcher = urlPattern.matcher(message2);
                if (matcher.find()) { // 找到了url
                    urlStartIndex = matcher.start();
                    urlEndIndex = matcher.end();
                    url = matcher.group();
                }
                // 设置指定区域内的文本格式
                SpannableString spannableString = new SpannableString(message2);
                // 设置名字的颜色
                spannableString.setSpan(
                    SpanUtils.createOrangeSpan(message.getTime()),
                    0, nickname.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // 设置消息文字颜色
                spannableString.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#1E1F21")),
                    nickname.length(), message2.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // 找到了url
                if (url != null) {
                    // Before this, the label color runs to nickname.length() - 1 and the body
                    // color runs from nickname.length() to the end. For "ab: hi" that is 0 to 3
                    // and 4 to 6, so the space is left uncolored.
                    spannableString.setSpan(new UrlClickableSpan2(this, url),
                        urlStartIndex, urlEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // Added after the body color over the URL range, so the URL gets its own
                    // color.
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#2292DD")),
                        urlStartIndex, urlEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Taps only reach the clickable span through LinkMovementMethod.
                    holder.single_msg_text.setMovementMethod(LinkMovementMethod.getInstance());
                }

                EmojiUtil.replaceEmojiSpans(context, spannableString);

                holder.single_msg_text.setText(spannableString);
                holder.single_msg_text.setVisibility(View.VISIBLE);
                // Holders are reused, so hiding the image keeps a picture from an earlier image
                // record off this text row.
                holder.chattingImage.setVisibility(View.GONE);
            }
            // 头像
            if (TextUtils.isEmpty(message.getContent())) {
                // With empty content, a default avatar resource chosen from getTime() is shown.
                // Otherwise getContent() is loaded into headView, with a placeholder shown while
                // it loads.
                holder.headView.setImageResource(SpanUtils.getDefaultAvatarRes(message.getTime()));
            } else {
                // 加载头像图片
                DrawableRequestBuilder request = Glide.with(context)
                    .load(message.getContent());

                request.placeholder(drawable.user_head_icon);
                request.into(holder.headView);
            }
        }
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The system test runs before the viewerId comparison. A system record with an empty
        // nickname is therefore never classed as own, even when viewerId is empty.
        ChatMessage2 message = messages.get(position);
        if (message.getNickname().isEmpty() && message.getAvatarUrl().isEmpty() && !message.isTeacher()
            && message.isSelf() && message.getRoomId().isEmpty() && message.getContent().isEmpty()) {
            return typeSystem;
        } else if (message.getNickname().equals(viewerId)) {  // 自己的itemView布局样式
            return typeSelf;
        } else {          // 别人的itemView布局样式
            return typeOther;
        }
    }

    /**
     * 清空聊天室的聊天记录
     */
    public void clearMessages() {
        // A new list replaces the old one instead of clearing it, so a list handed in through
        // setMessages is left intact for its caller.
        messages = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * 设置消息，刷新数据
     */
    public void setMessages(ArrayList<ChatMessage2> messages) {
        // Stores the caller's list object itself, so the adapter reads that same list from then
        // on.
        this.messages = messages;
        notifyDataSetChanged();
    }

    /**
     *  添加消息，刷新数据，超过300条时删除最早的消息，只保留最新的300条
     * @param result 聊天消息
     */
    public void addMessages(ArrayList<ChatMessage2> result) {
        // Appends first, then trims from the front. Holding 298 and adding 5 gives 303, and the
        // three oldest are removed.
        messages.addAll(result);
        while (messages.size() > 300) {
            messages.remove(0);
        }
        notifyDataSetChanged();
    }

    // 定义一个ViewHolder内部类，包括控件的信息
    final class ChatViewHolder extends RecyclerView.ViewHolder {
        /**
         * onBindViewHolder uses systemBroadcastText only for system rows and the other three views
         * only for chat rows.
         */
        public TextView single_msg_text;
        public TextView systemBroadcastText;
        public HeadView headView;
        public ImageView chattingImage;

        public ChatViewHolder(View view) {
            super(view);
            // 文本信息
            single_msg_text = (TextView) view.findViewById(id.pc_chat_single_msg);
            // 系统信息TextView
            systemBroadcastText = (TextView) view.findViewById(id.pc_chat_system_broadcast);
            // 头像
            headView = (HeadView) view.findViewById(id.id_private_head);
            // 聊天图片
            chattingImage = (ImageView) view.findViewById(id.pc_chat_img);
        }
    }

    // 点击接口，事件回调
    public interface OnChatClickListener {
        // 消息按下
        void onMessageTouched(View view, Bundle data);
    }

}
