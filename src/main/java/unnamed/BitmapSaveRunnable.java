/*
 * Runnable that pairs a callback's host, path and size with a bitmap and, when run, passes all
 * five to WechatShareHelper2.showImageDialog.
 */
package unnamed;

import android.graphics.Bitmap;

public class BitmapSaveRunnable implements Runnable {
   public final BitmapLoadCallback info;
   public final Bitmap bitmap;

   public BitmapSaveRunnable(BitmapLoadCallback callback, Bitmap bmp) {
       info = callback;
       bitmap = bmp;
   }

   @Override
   public void run() {
       WechatShareHelper2.showImageDialog(info.host, info.path, info.width, info.height, bitmap);
   }
}
