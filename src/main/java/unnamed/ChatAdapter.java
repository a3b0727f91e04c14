/*
 * Shows a chat conversation in a RecyclerView, with one layout for the user's own messages and
 * another for everyone else's. Messages live in one list that setMessages replaces and addMessage
 * appends to, and each is followed by a full refresh. Binding turns image-tag content into a
 * picture loaded by Glide and any other content into text with emoji spans. It then loads the
 * avatar, or a default avatar chosen by role.
 */
package unnamed;

import com.norrevex.android.model.R;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bokecc.livemodule.view.HeadView;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ChatViewHolder> {

    public Context context;
    public ArrayList<ChatMessage2> messages;

    public LayoutInflater inflater;
    /**
     * One listener instance is shared by every bound text and avatar view.
     */
    public View.OnTouchListener touchListener = new NoTouchListener(this);

    public ChatAdapter(Context context) {
        this.context = context;
        this.messages = new ArrayList<ChatMessage2>();
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list object itself, so later changes the caller makes to it appear after
     * the next refresh.
     */
    public void setMessages(ArrayList<ChatMessage2> list) {
        messages = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }



    /**
     * Type 1 marks messages sent by the user and picks the private_self layout; type 0 picks
     * private_come.
     */
    @Override
    public int getItemViewType(int position) {
        if (messages.get(position).isSelf()) {
            return 1;
        }
        return 0;
    }

    @Override
    public ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        if (viewType == 0) {
            v = inflater.inflate(R.layout.private_come, parent, false);
        } else {
            v = inflater.inflate(R.layout.private_self, parent, false);
        }
        return new ChatViewHolder(v);
    }


    /**
     * notifyDataSetChanged redraws every row even though only one message was appended.
     */
    public  void addMessage(ChatMessage2 msg){
        messages.add(msg);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ChatViewHolder holder, int position) {
        ChatMessage2 chatMessage2 = messages.get(position);
        // Each branch sets both visibilities because holders are recycled, so a row that showed an
        // image can next show text.
        if (ImageTagUtils.isImageTag(chatMessage2.getContent())) {
            holder.messageText.setText("");
            holder.messageText.setVisibility(View.GONE);
            holder.messageImage.setVisibility(View.VISIBLE);
            String url = ImageTagUtils.extractImageUrl(chatMessage2.getContent());
            // GIF URLs load as animations, other URLs as still bitmaps.
            if (ImageTagUtils.isGifUrl(url)) {
                Glide.with(context).load(ImageTagUtils.extractImageUrl(chatMessage2.getContent())).asGif()
                        .into(holder.messageImage);
            } else {
                Glide.with(context).load(ImageTagUtils.extractImageUrl(chatMessage2.getContent())).asBitmap()
                        .into(holder.messageImage);
            }
        } else {
            SpannableString spannableString = new SpannableString(chatMessage2.getContent());
            EmojiUtil.replaceEmojiSpans(context, spannableString);
            holder.messageText.setText(spannableString);
            holder.messageText.setVisibility(View.VISIBLE);
            holder.messageImage.setVisibility(View.GONE);
        }
        // An empty or null head URL falls back to a default avatar chosen by the message's role;
        // otherwise the placeholder shows until Glide finishes loading.
        if(TextUtils.isEmpty(chatMessage2.getHeadUrl())){
            holder.headView.setImageResource(SpanUtils.getDefaultAvatarRes(chatMessage2.getRole()));
        }else {
            DrawableTypeRequest request = Glide.with(context).load(chatMessage2.getHeadUrl());
            request.placeholder(DrawableResources2.user_head_icon);
            request.into(holder.headView);
        }
        holder.messageText.setOnTouchListener(touchListener);
        holder.headView.setOnTouchListener(touchListener);
    }

    /**
     * Both layouts must contain the three ids looked up here, since one holder class serves both
     * view types.
     */
    public final class ChatViewHolder extends RecyclerView.ViewHolder {

        public TextView messageText;
        public ImageView messageImage;
        public HeadView headView;
        public ChatViewHolder(View v) {
            super(v);
            headView = (HeadView) v.findViewById(ViewIds.id_private_head);
            messageText = (TextView) v.findViewById(ViewIds.id_private_msg);
            messageImage = (ImageView) v.findViewById(ViewIds.pc_chat_img);
        }
    }

}
