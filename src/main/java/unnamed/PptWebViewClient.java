/*
 * Drives the PPT tab's WebView. After each page load it hands the WebView back to the fragment so
 * picture taps can be wired, and it takes over every link tap. A link under the topic prefix whose
 * tail parses as an integer opens that topic. Any other non-empty link, including a topic link
 * with a non-numeric tail, opens the web screen.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norrevex.android.course.ui.ChapterTabPPTFragment;
import com.norrevex.android.course.ui.TopicDetailActivity;
import com.norrevex.android.ui.WebViewActivity;

/**
 * The PPT tab's page: once loaded, its pictures open the viewer; topic links open the topic, other
 * links the web screen.
 */
public class PptWebViewClient extends WebViewClient {
    public final ChapterTabPPTFragment fragment;

    public PptWebViewClient(ChapterTabPPTFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        fragment.injectImageClickScriptOn(view);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!CommonUtils.isEmpty(url)) {
            String prefix = "http://app.course.example/subject/";
            if (url.startsWith(prefix)) {
                try {
                    // The tail after the prefix must be a plain integer: the prefix plus "42"
                    // opens topic 42, while the prefix plus "42?x=1" throws NumberFormatException
                    // and goes to the web screen instead.
                    TopicDetailActivity.start(fragment.getActivity(), Integer.valueOf(url.substring(prefix.length())));
                } catch (NumberFormatException e) {
                    WebViewActivity.start(fragment.getActivity(), url);
                }
            } else {
                WebViewActivity.start(fragment.getActivity(), url);
            }
        }
        // Returning true stops the WebView from loading any link itself, so an empty URL leads
        // nowhere at all.
        return true;
    }
}
