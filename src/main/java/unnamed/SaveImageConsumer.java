package unnamed;

import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.ui.SystemCourseActivity;

public class SaveImageConsumer implements ResultAction<Boolean> {
    public final SystemCourseActivity activity;
    public final JSData.SaveImgData data;

    public SaveImageConsumer(SystemCourseActivity activity, JSData.SaveImgData data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void call(Boolean granted)
    {
        if (granted) {
            SystemCourseActivity.saveImageOf(activity, data);
        }
    }
}
