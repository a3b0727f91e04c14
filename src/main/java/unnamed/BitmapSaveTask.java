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
        this.holder.shareWithMenu(WeChatShareHelper.getTitle(this.holder), WeChatShareHelper.getDescription(this.holder), this.bitmap, WeChatShareHelper.getThumbPath(this.holder), "");
    }
}
