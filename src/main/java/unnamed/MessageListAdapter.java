/*
 * Multi-type message list adapter. Each MessageItem reports a type id, and the base adapter uses
 * that id to choose a registered layout and call convert. Type 1 is a status row for important,
 * pinned or starred items, and shows an icon, a title and either a badge count or an indicator.
 * Types 3, 4 and 5 bind course, assignment and plain messages, and those rows share setButtonIcon
 * for their action button.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norrevex.android.R;
import com.norrevex.android.lib.widget.CircleImageView;
import com.norrevex.android.model.Message;

import java.util.List;

public class MessageListAdapter extends BaseMultiItemQuickAdapter<MessageListAdapter.MessageItem, BaseViewHolder> {
    public MessageListAdapter(List<MessageListAdapter.MessageItem> data) {
        super(data);

        // These type ids must match the values MessageItem.getItemType returns. An id with no
        // registered layout has no view to inflate.
        addItemType(1, R.layout.item_message_type_important);
        addItemType(2, R.layout.item_message_type_advertisement);
        addItemType(3, R.layout.item_message_type_course);
        addItemType(4, R.layout.item_message_type_assignment);
        addItemType(5, R.layout.msg_type_normal);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, MessageItem messageItem) {
        // Type 2 (banner) has a layout but no binding here, so it shows the layout as inflated.
        switch (messageItem.getItemType()) {
            case 1:
                bindStatusItem(baseViewHolder, messageItem);
                break;

            case 3:
                bindCourse(baseViewHolder, messageItem.message);
                break;

            case 4:
                bindAssignment(baseViewHolder, messageItem.message);
                break;

            case 5:
                bindSimpleMessage(baseViewHolder, messageItem.message);
                break;

            default:
                break;
        }
    }

    public final void bindStatusItem(BaseViewHolder baseViewHolder, MessageItem message) {
        final ImageView icon = baseViewHolder.getView(R.id.icon);
        final TextView title = baseViewHolder.getView(R.id.title);
        final TextView count = baseViewHolder.getView(R.id.count);
        final ImageView indicator = baseViewHolder.getView(R.id.message_list_adapter_indicator);

        // The checks run in the order important, pinned, starred, and the first flag that is set
        // picks the icon and title. getItemType returns 1 only when at least one of these flags is
        // set.
        if (message.isImportant) {
            icon.setImageResource(R.drawable.ic_message_important);
            title.setText(R.string.title_message_important);

        } else if (message.isPinned) {
            icon.setImageResource(R.drawable.ic_message_fixed);
            title.setText(R.string.title_message_pinned);

        } else if (message.isStarred) {
            icon.setImageResource(R.drawable.ic_message_favorite);
            title.setText(R.string.title_message_starred);
        }

        // A positive badge shows the count and hides the indicator. For example, 5 shows "5", and
        // 120 exceeds 99 and shows "...". Zero or a negative count shows the indicator instead.
        if (message.badgeCount > 0) {
            count.setVisibility(View.VISIBLE);
            indicator.setVisibility(View.GONE);

            if (message.badgeCount > 99) {
                count.setText("...");
            } else {
                count.setText(message.badgeCount + "");
            }
        } else {
            count.setVisibility(View.GONE);
            indicator.setVisibility(View.VISIBLE);
        }
    }

    public final void bindAssignment(BaseViewHolder baseViewHolder, Message message) {
        // The unread dot is visible exactly when the message is not read.
        baseViewHolder.setVisible(R.id.indicator, !message.isRead());

        // An empty title hides the title view, so the row uses only the content line.
        if (!CommonUtils.isEmpty(message.title)) {
            baseViewHolder.setVisible(R.id.title, true);
            baseViewHolder.setText(R.id.title, message.title);
        } else {
            baseViewHolder.setVisible(R.id.title, false);
        }

        baseViewHolder.setText(R.id.content, message.content);
        ImageView imageView = baseViewHolder.getView(R.id.button);
        setButtonIcon(imageView, message.buttonType);
    }

    public final void bindCourse(BaseViewHolder baseViewHolder, Message message) {
        final CircleImageView icon = baseViewHolder.getView(R.id.avatar);

        icon.setImageUrl(message.iconUrl).setDefaultAvatar();
        baseViewHolder.setVisible(R.id.indicator, !message.isRead());

        baseViewHolder.setText(R.id.nickname, message.teacherNickname);
        // Company and job are joined with no separator. A null part is left out.
        baseViewHolder.setText(R.id.company, (message.teacherCompany == null ? "" : message.teacherCompany)
                + (message.teacherJob == null ? "" : message.teacherJob));
        baseViewHolder.setText(R.id.title, message.title);

        final TextView content = baseViewHolder.getView(R.id.content);
        // Empty content hides the view, so no blank gap is left under the title.
        if (CommonUtils.isEmpty(message.content)) {
            content.setVisibility(View.GONE);
        } else {
            content.setVisibility(View.VISIBLE);
            content.setText(message.content);
        }
        ImageView imageView = baseViewHolder.getView(R.id.button);
        setButtonIcon(imageView, message.buttonType);
    }


    /**
     * Only types 1 to 4 show a specific state. Any other value hides the button.
     */
    public final void setButtonIcon(ImageView button, int iconType) {
        // Type 1 hides the button just as unknown values do. Only 2, 3 and 4 make it visible, each
        // with its own icon.
        if (iconType == 1) {
            button.setVisibility(View.GONE);
        } else if (iconType == 2) {
            button.setVisibility(View.VISIBLE);
            button.setImageResource(R.drawable.ic_course);
        } else if (iconType == 3) {
            button.setVisibility(View.VISIBLE);
            button.setImageResource(R.drawable.ic_training);
        } else if (iconType == 4) {
            button.setVisibility(View.VISIBLE);
            button.setImageResource(R.drawable.ic_fill_in);
        } else {
            button.setVisibility(View.GONE);
        }

    }

    public final void bindSimpleMessage(BaseViewHolder baseViewHolder, Message message) {
        final CircleImageView icon = baseViewHolder.getView(R.id.icon);

        icon.setImageUrl(message.iconUrl).setDefaultAvatar();
        baseViewHolder.setVisible(R.id.indicator, !message.isRead());

        if (!CommonUtils.isEmpty(message.title)) {
            baseViewHolder.setVisible(R.id.title, true);
            baseViewHolder.setText(R.id.title, message.title);
        } else {
            baseViewHolder.setVisible(R.id.title, false);
        }

        baseViewHolder.setText(R.id.content, message.content);
        ImageView imageView = baseViewHolder.getView(R.id.button);
        setButtonIcon(imageView, message.buttonType);
    }

    /**
     * Wrapper that gives a Message a list type. The flags are checked before the message's
     * objectType.
     */
    public static class MessageItem implements MultiItemEntity {
        public Message message;
        public boolean isPinned;
        public boolean isBanner;
        public int badgeCount;
        public boolean isImportant;
        public boolean isStarred;

        /**
         * Leaves message null. getItemType reads message only when none of the important, pinned,
         * starred or banner flags is set.
         */
        public MessageItem() {
        }

        /**
         * The mark methods return this, so flags can be chained when an item is built.
         */
        public MessageItem markPinned() {
            isPinned = true;
            return this;
        }

        public MessageItem markBanner() {
            isBanner = true;
            return this;
        }

        public MessageItem markStarred() {
            isStarred = true;
            return this;
        }

        @Override
        public int getItemType() {
            // The order decides the type when several flags are set. For example, an item that is
            // both pinned and a banner gets type 1.
            if (isImportant || isPinned || isStarred) {
                return 1;
            } else if (isBanner) {
                return 2;
            } else if ("course".equals(message.objectType)) {
                return 3;
            } else if ("assignment".equals(message.objectType)) {
                return 4;
            } else {
                return 5;
            }
        }

        public MessageItem(Message msg) {
            message = msg;
        }
    }
}
