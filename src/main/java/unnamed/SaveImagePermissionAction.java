package unnamed;

import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.ui.ClockCourseActivity;

import rx.functions.Action1;

/**
 * Saves the page's picture once storage may be written; without the permission only a toast shows.
 */
public class SaveImagePermissionAction implements Action1<Boolean> {
    public final ClockCourseActivity activity;
    public final JSData.SaveImgData data;

    public SaveImagePermissionAction(ClockCourseActivity activity, JSData.SaveImgData data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void call(Boolean granted) {
        if (granted) {
            ClockCourseActivity.accessSaveImage(activity, data);
        } else {
            ToastUtils.showToast("保存到相册需要存储空间权限");
        }
    }
}
