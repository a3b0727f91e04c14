/*
 * On click, reports a content-image event to the host's item click listener, passing a Bundle with
 * type content_image and the image URL taken from the message's extra, along with a value from the
 * span info.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public class ContentImageClickListener2 implements View.OnClickListener {

    public final UrlSpanHost owner;

    public final ChatMessage2 item;

    public final UrlSpanHost.SpanInfo info;

    public ContentImageClickListener2(UrlSpanHost owner, ChatMessage2 item, UrlSpanHost.SpanInfo info) {
        this.owner = owner;
        this.item = item;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        // Nothing happens when the host has no click listener set; the getter is called again for
        // the dispatch.
        if (UrlSpanHost.getClickListener(owner) != null) {
            Bundle args = new Bundle();
            args.putString("type", "content_image");
            args.putString("url", ImageTagUtils.extractImageUrl(item.getExtra()));
            UrlSpanHost.getClickListener(owner).onItemClick(info.f, args);
        }
    }
}
