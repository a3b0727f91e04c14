package unnamed;

import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.ui.SystemCourseActivity;

import rx.functions.Action1;

/**
  处理配置信息和菜单
 */
public class ShareInfoSubscriber implements Action1<String> {
    public final SystemCourseActivity activity;
    public final JSData.SharedInfo shareInfo;

    public ShareInfoSubscriber(SystemCourseActivity activity, JSData.SharedInfo sharedInfo) {
        this.activity = activity;
        this.shareInfo = sharedInfo;
    }

    /**
     * The result string is ignored; only the emission itself matters.
     */
    @Override
    public void call(String result) {
        // Loading is cleared before the share info is applied.
        SystemCourseActivity.setShareLoading(this.activity, false);
        SystemCourseActivity.applyShareInfo(this.activity, this.shareInfo);
        // The menu item may not exist yet, so it is enabled only when present.
        if (SystemCourseActivity.getShareMenuItem(this.activity) != null) {
            SystemCourseActivity.getShareMenuItem(this.activity).setEnabled(true);
        }
    }
}
