/*
 * Routes the system course web view's chrome events to the activity: showing and hiding a custom
 * view, such as full-screen video, and receiving page titles.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.norrevex.android.course.ui.SystemCourseActivity;

public class SystemCourseWebChromeClient extends BaseChromeClient {

    public final SystemCourseActivity activity;

    public SystemCourseWebChromeClient(SystemCourseActivity activity, Activity contextActivity) {
        super(contextActivity);
        this.activity = activity;
    }

    @Override
    public void onHideCustomView() {
        this.activity.hideCustomView();
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // The received title is stored in the field named currentUrl before the toolbar title is
        // updated.
        this.activity.currentUrl = title;
        this.activity.updateToolbarTitle(view, title);
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        this.activity.showCustomView(view, callback);
    }

    /**
     * This overload also receives a requested orientation, but it ignores that int and behaves
     * like the two-argument version.
     */
    @Override
    public void onShowCustomView(View view, int unused, WebChromeClient.CustomViewCallback callback) {
        this.activity.showCustomView(view, callback);
    }
}
