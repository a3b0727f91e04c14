/*
 * On click, reports a content image event to the host's listener. The event is sent under
 * imageInfo's event name, with a Bundle carrying type "content_image" and the URL that
 * ImageTagUtils extracts from the message's extra.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public class ContentImageClickListener implements View.OnClickListener {
    public final RichTextHost.ImageInfo imageInfo;
    public final RichTextHost host;
    public final ChatMessage2 message;

    public ContentImageClickListener(RichTextHost richTextHost, ChatMessage2 chatMessage2, RichTextHost.ImageInfo imageInfo) {
        this.host = richTextHost;
        this.message = chatMessage2;
        this.imageInfo = imageInfo;
    }

    @Override
    public void onClick(View v) {
        // When the host has no listener, the click does nothing and no Bundle is built.
        if (RichTextHost.getListener(this.host) != null) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "content_image");
            bundle.putString("url", ImageTagUtils.extractImageUrl(this.message.getExtra()));
            RichTextHost.getListener(this.host).onEvent(this.imageInfo.eventName, bundle);
        }
    }
}
