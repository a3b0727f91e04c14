/*
 * Handles an image load for a share helper: it clears the helper's loading flag, and on success
 * posts a save task to the UI thread of each activity the helper holds.
 */
package unnamed;

import android.graphics.Bitmap;

public class BitmapLoadCallback implements ImageCallback {
    public final WechatShareHelper2 host;
    public final String path;
    public final int width, height;

    public BitmapLoadCallback(WechatShareHelper2 host, String path, int width, int height) {
        this.host = host;
        this.path = path;
        this.width = width;
        this.height = height;
    }

    @Override
    public void callback(boolean loaded, Bitmap bitmap) {
        // The flag is cleared before the success check, so a failed load also ends the loading
        // state.
        WechatShareHelper2.setLoadingImage(host, false);
        if (!loaded) {
            return;
        }

        if (WechatShareHelper2.getCourseActivity(host) != null) {
            WechatShareHelper2.getCourseActivity(host).runOnUiThread(new BitmapSaveRunnable(this, bitmap));
        }
        // If both activities are set, two separate save tasks are posted with the same bitmap.
        if (WechatShareHelper2.getChapterActivity(host) != null) {
            WechatShareHelper2.getChapterActivity(host).runOnUiThread(new BitmapSaveRunnable(this, bitmap));
        }
    }
}
