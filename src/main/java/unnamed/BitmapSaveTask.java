/*
 * Runnable that, when run, calls shareWithMenu on the helper with the bitmap it was built with, an
 * empty last argument, and the title, description and thumb path read from the helper at that
 * moment.
 */
package unnamed;

import android.graphics.Bitmap;

public class BitmapSaveTask implements Runnable {
    public final Bitmap bitmap;
    public final WeChatShareHelper holder;

    public BitmapSaveTask(WeChatShareHelper weChatShareHelper, Bitmap bitmap) {
        this.holder = weChatShareHelper;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        this.holder.shareWithMenu(WeChatShareHelper.accessTitle(this.holder), WeChatShareHelper.accessDescription(this.holder), this.bitmap, WeChatShareHelper.accessThumbPath(this.holder), "");
    }
}
