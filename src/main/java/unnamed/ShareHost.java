package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.webkit.ValueCallback;

import com.google.gson.Gson;
import com.norrevex.android.R;
import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.ui.WebViewActivityV2;

/**
 * Receives the result of getShareInfo() in the web page. A page without share info ("null") is
 * shared as itself with the app logo; complete share info is shared with its own image.
 */
public class ShareHost implements ValueCallback<String> {
    public final WebViewActivityV2 activity;

    public ShareHost(WebViewActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveValue(String value) {
        try {
            Logger2.log("javascript:getShareInfo() " + value);
            if (value.equals("null")) {
                Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.logo_zgk_share);
                activity.shareHelper.shareWithMenu(activity.title, "", bitmap, activity.webUrl, "");
            } else {
                JSData.SharedInfo data = new Gson().fromJson(value, JSData.SharedInfo.class);
                if (data != null && !CommonUtils.isEmpty(data.shareTitle)
                        && !CommonUtils.isEmpty(data.shareContent)
                        && !CommonUtils.isEmpty(data.shareUrl)
                        && !CommonUtils.isEmpty(data.shareImg)) {
                    activity.runOnUiThread(new ShareTask(this, data));
                }
            }
        } catch (Exception e) {
            Log.e("ShareHost", "getShareInfo failed", e);
        }
    }
}
