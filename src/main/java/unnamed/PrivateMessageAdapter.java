/*
 * RecyclerView adapter for a private message list with the most recent conversation at the top.
 * addOrUpdate keeps one row per message id and moves the touched row to the top. Binding shows the
 * sender name, a text preview with emoji or an image label, the time, an avatar or role icon, and
 * an unread-dependent head state.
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
import android.widget.TextView;

import com.bokecc.livemodule.view.HeadView;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Iterator;

public class PrivateMessageAdapter extends RecyclerView.Adapter<PrivateMessageAdapter.MessageHolder> {
    public Context context;
    /**
     * Rows in display order; index 0 is the top row.
     */
    public ArrayList<PrivateMessage> items = new ArrayList();
    public LayoutInflater inflater;

    /**
     * Caches the four child views of a private_user_item row, so binding needs no lookups.
     */
    final class MessageHolder extends RecyclerView.ViewHolder {
        public HeadView headView;
        public TextView msgView;
        public TextView nameView;
        public TextView timeView;

        public MessageHolder(View itemView) {
            super(itemView);
            this.headView = (HeadView) itemView.findViewById(ViewIds.id_private_user_head);
            this.timeView = (TextView) itemView.findViewById(ViewIds.id_private_time);
            this.nameView = (TextView) itemView.findViewById(ViewIds.id_private_user_name);
            this.msgView = (TextView) itemView.findViewById(ViewIds.id_private_msg);
        }
    }

    public PrivateMessageAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Searches by id. A match keeps its own object, takes the new text, unread flag and time, and
     * moves to index 0; a new id is inserted at 0. For example, [A, B, C] with an update for C
     * becomes [C, A, B]. Each stored item needs a non-null id, because equals is called on it.
     */
    public void addOrUpdate(PrivateMessage message) {
        int pos = -1;
        Iterator it = this.items.iterator();
        PrivateMessage item = null;
        while (it.hasNext()) {
            PrivateMessage old = (PrivateMessage) it.next();
            if (old.getId().equals(message.getId())) {
                pos = this.items.indexOf(old);
                item = old;
                break;
            }
        }
        if (pos != -1) {
            item.setMessage(message.getMessage());
            item.setUnread(message.isUnread());
            item.setTime(message.getTime());
            this.items.remove(pos);
            this.items.add(0, item);
        } else {
            this.items.add(0, message);
        }
        // Signals a full data change, so every visible row is rebound after each call.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageHolder(this.inflater.inflate(R.layout.private_user_item, parent, false));
    }

    /**
     * Returns the adapter's own list, not a copy; a caller that edits it must notify the adapter
     * itself.
     */
    public ArrayList<PrivateMessage> getItems() {
        return this.items;
    }

    @Override
    public void onBindViewHolder(MessageHolder holder, int position) {
        PrivateMessage message = (PrivateMessage) this.items.get(position);
        holder.nameView.setText(message.getUserName());
        // Image tags show a fixed label instead of the raw tag text.
        if (ImageTagUtils.isImageTag(message.getMessage())) {
            holder.msgView.setText("[\u56fe\u7247]");
        } else {
            SpannableString content = new SpannableString(message.getMessage());
            EmojiUtil.parseEmoji(this.context, content);
            holder.msgView.setText(content);
        }
        holder.timeView.setText(message.getTime());
        // An empty avatar falls back to the icon for the sender's role. Otherwise the avatar is
        // loaded through Glide, with a placeholder shown until it arrives.
        if (TextUtils.isEmpty(message.getAvatar())) {
            holder.headView.setImageResource(SpanUtils.getRoleIcon(message.getRole()));
        } else {
            DrawableTypeRequest<String> request = Glide.with(this.context).load(message.getAvatar());
            request.placeholder(DrawableResources2.user_head_icon);
            request.into(holder.headView);
        }
        if (message.isUnread()) {
            holder.headView.a();
        } else {
            holder.headView.e();
        }
    }
}
