package unnamed;

import android.graphics.Bitmap;

/**
 * The decoded avatar ends the avatar step; the check-in card is then drawn with it.
 */
public class AvatarLoadCallback implements ImageCallback {
    public final WechatShareHelper2 helper;

    public AvatarLoadCallback(WechatShareHelper2 helper) {
        this.helper = helper;
    }

    @Override
    public void callback(boolean success, Bitmap bitmap) {
        WechatShareHelper2.setDownloadingAvatar(helper, false);
        if (success && bitmap != null) {
            WechatShareHelper2.createShareImage(helper, WechatShareHelper2.getCheckInCard(helper), bitmap);
        }
    }
}
