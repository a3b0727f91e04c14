/*
 * Takes over every link in a chapter description web view: subject links open the topic detail
 * screen with the numeric id taken from the path, and any other non-empty URL opens in a separate
 * web view activity.
 */
package unnamed;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norrevex.android.course.ui.ChapterDescFragment;
import com.norrevex.android.course.ui.TopicDetailActivity;
import com.norrevex.android.ui.WebViewActivity;

public class ChapterWebViewClient extends WebViewClient {

    public final Activity activity;

    public ChapterWebViewClient(Activity activity) {
        this.activity = activity;
    }

    /**
     * Uses the fragment's current activity, so the fragment must be attached when this client is
     * built, since getActivity returns null otherwise.
     */
    public ChapterWebViewClient(ChapterDescFragment fragment) {
        this(fragment.getActivity());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!CommonUtils.isEmpty(url)) {
            String topicPrefix = "http://app.school.example/subject/";
            if (url.startsWith(topicPrefix)) {
                // For ".../subject/42" (optionally followed by "/", "?" or "#") this gives 42; any
                // other id that is not a plain integer makes Integer.valueOf throw.
                String topicIdString = url.substring(topicPrefix.length()).split("[/?#]", 2)[0];
                int topicId = Integer.valueOf(topicIdString);
                TopicDetailActivity.start(activity, topicId);
            } else {
                WebViewActivity.start(activity, url);
            }
        }
        // Returning true for every URL, empty ones included, means the web view itself never
        // follows a link.
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
    }
}
