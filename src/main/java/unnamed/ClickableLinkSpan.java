/*
 * Text span for a link in rich text: a click passes the link URL, tagged with type "content_url",
 * to the host's link listener in a Bundle, and the link is drawn without an underline.
 */
package unnamed;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class ClickableLinkSpan extends ClickableSpan {
    public final String url;
    public final RichTextHost owner;

    public ClickableLinkSpan(RichTextHost richTextHost, String url) {
        this.owner = richTextHost;
        this.url = url;
    }

    @Override
    public void onClick(@NonNull View view) {
        // With no link listener set on the host, clicks are ignored.
        if (RichTextHost.getLinkListener(this.owner) != null) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "content_url");
            bundle.putString("url", this.url);
            RichTextHost.getLinkListener(this.owner).onLinkClick(view, bundle);
        }
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setUnderlineText(false);
    }
}
