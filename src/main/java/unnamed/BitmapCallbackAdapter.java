/*
 * On a successful image load, blurs the bitmap with the loader's activity and shows the result
 * through the loader; failed loads are ignored.
 */
package unnamed;

import android.graphics.Bitmap;

public class BitmapCallbackAdapter implements ImageCallback {
    public final AvatarLoader $;

    public BitmapCallbackAdapter(AvatarLoader $) {
        this.$ = $;
    }

    @Override
    public void callback(boolean success, Bitmap bitmap) {
        if (!success) return;
        Bitmap smallBmp = BlurUtil.blur(AvatarLoader.getActivity($), bitmap);
        AvatarLoader.displayBitmap($, smallBmp);
    }
}
