/*
 * Finishes a share once its image step emits: clears the owning activity's busy flag, shares with
 * the stored info, and re-enables the share menu item if there is one. It serves either a
 * WebViewActivityV2 or a SystemCourseActivity, and each constructor sets one of them and leaves
 * the other null.
 */
package unnamed;

import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.ui.SystemCourseActivity;
import com.norrevex.android.ui.WebViewActivityV2;

import rx.functions.Action1;

/**
  处理配置信息和菜单
 */
public class ShareInfoSubscriber implements Action1<String> {
    public final SystemCourseActivity activity;
    public final WebViewActivityV2 webActivity;
    public final JSData.SharedInfo shareInfo;

    public ShareInfoSubscriber(SystemCourseActivity activity, JSData.SharedInfo sharedInfo) {
        this.activity = activity;
        this.webActivity = null;
        this.shareInfo = sharedInfo;
    }

    public ShareInfoSubscriber(WebViewActivityV2 activity, JSData.SharedInfo sharedInfo) {
        this.activity = null;
        this.webActivity = activity;
        this.shareInfo = sharedInfo;
    }

    @Override
    public void call(String result) {
        // The web activity is checked first; neither path uses the emitted string.
        if (webActivity != null) {
            webActivity.shareInProgress = false;
            webActivity.shareWithImage(shareInfo);
            if (webActivity.shareMenuItem != null) {
                webActivity.shareMenuItem.setEnabled(true);
            }
            return;
        }
        // Reached only through the SystemCourseActivity constructor, so activity is set here.
        this.activity.shareLoading = false;
        this.activity.shareWithImage(this.shareInfo);
        if (this.activity.shareMenuItem != null) {
            this.activity.shareMenuItem.setEnabled(true);
        }
    }
}
