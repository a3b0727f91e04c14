/*
 * Receives the string result of a getShareInfo script run in ClockCourseActivity's web page and
 * starts sharing from it. The literal "null" result shares fallback values and a bundled thumbnail
 * through the activity's share helper. Any other result is parsed as JSON; if complete, it goes to
 * a ClockShareTask run on the UI thread.
 */
package unnamed;

import com.norrevex.android.R;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.webkit.ValueCallback;

import com.google.gson.Gson;
import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.ui.ClockCourseActivity;

public class ShareInfoCallback implements ValueCallback<String> {
    public final ClockCourseActivity activity;

    public ShareInfoCallback(ClockCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveValue(String value) {
        // Any exception here, including parse errors, is logged and clears the generating flag.
        try {
            Logger2.log("javascript:getShareInfo() " + value);
            // Compares the text "null", which is how an evaluated script reports a null result. A
            // null value reference would throw here and be caught below.
            if (value.equals("null")) {
                // The page gave no share info, so share the page itself.
                JSData.SharedInfo info = new JSData.SharedInfo(ClockCourseActivity.getCurrentUrl(this.activity), "",
                        ClockCourseActivity.getWebUrl(this.activity), "", "");
                Bitmap bitmap = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.img_thumb);
                // On this path the generating flag is cleared before sharing starts.
                ClockCourseActivity.setQrGenerating(this.activity, false);
                Log.e("aaa", "share======data========: " + info.toString());
                ClockCourseActivity.getShareHelper(this.activity).shareWithMenu(info.shareTitle, info.shareContent, bitmap,
                        info.shareUrl, "");
            } else {
                JSData.SharedInfo info = new Gson().fromJson(value, JSData.SharedInfo.class);
                // All four fields must be non-empty. If any is missing or parsing yields null,
                // nothing further runs on this path.
                if (info != null && !CommonUtils.isEmpty((CharSequence) info.shareTitle)
                        && !CommonUtils.isEmpty((CharSequence) info.shareContent)
                        && !CommonUtils.isEmpty((CharSequence) info.shareUrl)
                        && !CommonUtils.isEmpty((CharSequence) info.shareImg)) {
                    // The task receives both this callback and the parsed info.
                    this.activity.runOnUiThread(new ClockShareTask(this, info));
                }
            }
        } catch (Exception e) {
            Log.e("ShareInfoCallback", "getShareInfo failed", e);
            ClockCourseActivity.setQrGenerating(this.activity, false);
        }
    }
}
