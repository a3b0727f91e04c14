/*
 * WebViewClient for the topic detail page. It hands each finished page to the fragment for script
 * injection and takes over every link: subject links open TopicDetailActivity and all others open
 * WebViewActivity.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norrevex.android.course.ui.TopicDetailActivity;
import com.norrevex.android.course.ui.TopicDetailFragment;
import com.norrevex.android.ui.WebViewActivity;

public class TopicDetailWebViewClient extends WebViewClient {
    public final TopicDetailFragment fragment;

    public TopicDetailWebViewClient(TopicDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        TopicDetailFragment.forwardInjectImageClickScript(fragment, view);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true for every URL, including empty ones, stops the WebView from navigating by
        // itself.
        if (!CommonUtils.isEmpty(url)) {
            if (url.startsWith("http://app.school.example/subject/")) {
                int subjectId = 0;
                try {
                    // The text after the subject prefix must be a plain integer, so "42" opens
                    // subject 42, while "42?x=1" fails to parse, leaves 0 and does nothing.
                    subjectId = Integer.valueOf(url.substring("http://app.school.example/subject/".length()));
                } catch (Exception ignored) {
                }
                if (subjectId > 0) {
                    TopicDetailActivity.start(fragment.getActivity(), subjectId);
                }
            } else {
                WebViewActivity.start(fragment.getActivity(), url);
            }
        }
        return true;
    }
}
