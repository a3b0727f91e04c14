/*
 * Web view client for the chapter description tab. After each page load it has the fragment inject
 * its image-click script. It also takes over every link: subject links open as native topic
 * screens, and all other links open in the web view activity.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norrevex.android.course.ui.ChapterTabDescFragment;
import com.norrevex.android.course.ui.TopicDetailActivity;
import com.norrevex.android.ui.WebViewActivity;

public class ChapterWebViewClient2 extends WebViewClient {
    public final ChapterTabDescFragment fragment;

    public ChapterWebViewClient2(ChapterTabDescFragment chapterTabDescFragment) {
        this.fragment = chapterTabDescFragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Runs after every finished load, so each new page gets the injected script.
        this.fragment.injectImageClickScriptOn(view);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!CommonUtils.isEmpty(url)) {
            // topic links open natively, everything else in the web view screen
            String subjectPrefix = "http://app.course.example/subject/";
            if (url.startsWith(subjectPrefix)) {
                // Everything after the prefix must be a plain integer: ".../subject/42" opens
                // topic 42, while "42?x=1" fails to parse and falls back to the web view screen.
                String topicId = url.substring(subjectPrefix.length());
                try {
                    TopicDetailActivity.start(this.fragment.getActivity(), Integer.valueOf(topicId).intValue());
                } catch (NumberFormatException e) {
                    WebViewActivity.start(this.fragment.getActivity(), url);
                }
            } else {
                WebViewActivity.start(this.fragment.getActivity(), url);
            }
        }
        // Returning true stops the web view from loading the URL itself, including when the URL is
        // empty and nothing is opened.
        return true;
    }
}
