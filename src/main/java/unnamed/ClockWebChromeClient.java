/*
 * Chrome client for the clock course screen. Its three custom-view callbacks have empty bodies and
 * never call the base client, so nothing is shown or hidden through them. Each received page title
 * is passed to setCurrentUrl on the activity and then used to update its toolbar title.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.norrevex.android.course.ui.ClockCourseActivity;

public class ClockWebChromeClient extends BaseChromeClient {
    public final ClockCourseActivity clockActivity;

    public ClockWebChromeClient(ClockCourseActivity clockCourseActivity, Activity activity) {
        super(activity);
        this.clockActivity = clockCourseActivity;
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
    }

    @Override
    public void onShowCustomView(View view, int i, WebChromeClient.CustomViewCallback customViewCallback) {
    }

    @Override
    public void onHideCustomView() {
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        ClockCourseActivity.setCurrentUrl(this.clockActivity, title);
        ClockCourseActivity.accessUpdateToolbarTitle(this.clockActivity, view, title);
    }
}
