/*
 * On click, moves the activity's WebView back one page, and does nothing when its history has no
 * earlier page.
 */
package unnamed;

import android.view.View;

public class WebBackClickListener implements View.OnClickListener {
    public final CourseWebViewClient webClient;

    public WebBackClickListener(CourseWebViewClient client) {
        webClient = client;
    }

    @Override
    public void onClick(View v) {
        if (webClient.activity.mWebView.canGoBack()) {
            webClient.activity.mWebView.goBack();
        }
    }
}
