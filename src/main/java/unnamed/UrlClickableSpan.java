/*
 * Clickable text span for a URL. A click puts type "content_url" and the URL into a Bundle and
 * forwards it, with the clicked view, to the owner's callback; drawing turns off the default
 * underline.
 */
package unnamed;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class UrlClickableSpan extends ClickableSpan {
    public final UrlSpanHost owner;
    public final String url;

    public UrlClickableSpan(UrlSpanHost owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void onClick(@NonNull View view) {
        // With no callback on the owner, the click is ignored.
        if (UrlSpanHost.getCallback(owner) != null) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "content_url");
            bundle.putString("url", url);
            UrlSpanHost.getCallback(owner).onUrlClick(view, bundle);
        }
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setUnderlineText(false);
    }
}
