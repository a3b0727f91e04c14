package unnamed;

import android.util.Log;
import android.webkit.ValueCallback;

import com.google.gson.Gson;
import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.ui.ClockCourseActivity;

/**
 * The page's answer to getClockShareInfo(): share info with an http(s) image is shared, on the main
 * thread; "null" or anything unreadable is ignored.
 */
public class ClockCourseHost implements ValueCallback<String> {
    public final ClockCourseActivity activity;

    public ClockCourseHost(ClockCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveValue(String value) {
        try {
            if (value == null || value.equals("null")) {
                return;
            }
            JSData.SharedInfo info = new Gson().fromJson(value, JSData.SharedInfo.class);
            if (info != null && !CommonUtils.isEmpty(info.shareImg) && info.shareImg.startsWith("http")) {
                activity.runOnUiThread(new ShareInfoTask(this, info));
            }
        } catch (Exception e) {
            Log.e("ClockCourseHost", "getClockShareInfo failed", e);
        }
    }
}
