package unnamed;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

public class LinkUtils {
    public static void linkifyUrlsSafe(TextView textView) {
        try {
            linkifyUrls(textView);
        } catch(Exception e) {

        }
    }

    public static void linkifyUrls(TextView textView) {
        // The movement method is set before any checks, so links stay clickable even when the
        // method returns early below.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        CharSequence text = textView.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) textView.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            // Text that is not Spannable, or has no URL spans, is left unchanged.
            if (urls.length == 0) {
                return;
            }

            SpannableStringBuilder style = new SpannableStringBuilder(text);

            for (URLSpan url: urls) {
                String url1 = url.getURL();
                int index = url1.indexOf("http://");
                if (index == 0) {
                    GreenLinkSpan coloredUrlSpan = new GreenLinkSpan();
                    // The builder is a copy of the text, and the green span is added over the same
                    // range as the existing URL span.
                    style.setSpan(coloredUrlSpan, sp.getSpanStart(url),
                            sp.getSpanEnd(url), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }

            }
            textView.setText(style);
        }
    }
}
