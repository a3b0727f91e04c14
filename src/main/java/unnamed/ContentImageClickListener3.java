/*
 * Reports a tap on a chat message's content image as a "content_image" action, carrying the image
 * URL extracted from the message's extra data. The action goes to the adapter's listener along
 * with the holder's chatImage view.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public class ContentImageClickListener3 implements View.OnClickListener {
    public final ChatMessage2 courseItem;
    public final ChatMessageAdapter owner;
    public final ChatViewHolder item;

    public ContentImageClickListener3(ChatMessageAdapter owner, ChatMessage2 courseItem, ChatViewHolder item) {
        this.owner = owner;
        this.courseItem = courseItem;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, the tap is ignored; the listener is read a second time when
        // dispatching.
        if (ChatMessageAdapter.getListener(owner) != null) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "content_image");
            bundle.putString("url", ImageTagUtils.extractImageUrl(courseItem.getExtra()));
            ChatMessageAdapter.getListener(owner).onMessageAction(item.chatImage, bundle);
        }
    }
}
