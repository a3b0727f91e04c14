/*
 * Clickable span for a URL in a BlockingView. A click sends a Bundle with type "content_url" and
 * the url to the view's listener through onContentClick. With no listener, the click does nothing.
 */
package unnamed;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class UrlClickableSpan2 extends ClickableSpan {
    public final BlockingView owner;

    public final String url;

    public UrlClickableSpan2(BlockingView owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void onClick(@NonNull View view) {
        if (BlockingView.getListener(this.owner) != null) {
            Bundle data = new Bundle();
            data.putString("type", "content_url");
            data.putString("url", url);
            BlockingView.getListener(this.owner).onContentClick(view, data);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super is not called, so besides having no underline, the span does not take the link
        // color and the text keeps its normal color.
        ds.setUnderlineText(false);
    }
}
