package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.webkit.ValueCallback;

import com.google.gson.Gson;
import com.norrevex.android.R;
import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.ui.SystemCourseActivity;

/**
 * Receives the result of evaluating getShareInfo() in the WebView.
 */
public class SharedInfoCallback implements ValueCallback<String> {
    public final SystemCourseActivity activity;

    public SharedInfoCallback(SystemCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveValue(String value) {
        try {
            Logger2.log("javascript:getShareInfo() " + value);
            // The WebView reports a null or undefined script result as the string "null". In that
            // case it shares the page title, page URL and app logo instead.
            if (value.equals("null")) {
                JSData.SharedInfo data = new JSData.SharedInfo(activity.currentUrl, "",
                        activity.webUrl, "", "");
                Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(),
                        R.drawable.logo_zgk_share);
                // Apart from the error handler below, only this fallback path clears the preparing-share flag here.
                activity.shareInProgress = false;
                Log.e("aaa", "share======data========: " + data.toString());
                activity.shareHelper.shareWithMenu(data.shareTitle, data.shareContent, bitmap, data.shareUrl, "");
            } else {
                JSData.SharedInfo data = new Gson().fromJson(value, JSData.SharedInfo.class);
                // All four fields must be non-empty; otherwise nothing is shared.
                if (data != null && !CommonUtils.isEmpty(data.shareTitle)
                        && !CommonUtils.isEmpty(data.shareContent)
                        && !CommonUtils.isEmpty(data.shareUrl)
                        && !CommonUtils.isEmpty(data.shareImg)) {
                    // Sharing is started on the UI thread.
                    activity.runOnUiThread(new OpenSharedCourseTask(this, data));
                }
            }
        } catch (Exception ignored) {
            activity.shareInProgress = false;
        }
    }
}
