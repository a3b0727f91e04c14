/*
 * RxJava callback for a permission result that saves the image described by the JS data to the
 * gallery only when granted is true; a denial does nothing.
 */
package unnamed;

import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.ui.SystemCourseActivity;

import rx.functions.Action1;

public class SaveImageConsumer implements Action1<Boolean> {
    public final SystemCourseActivity activity;
    public final JSData.SaveImgData data;

    public SaveImageConsumer(SystemCourseActivity activity, JSData.SaveImgData data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void call(Boolean granted)
    {
        // granted is unboxed here, so a null emission throws NullPointerException.
        if (granted) {
            activity.saveImageToGallery(data);
        }
    }
}
