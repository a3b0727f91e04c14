/*
 * One listener for two share sources, chosen by the constructor used. The image constructor sets
 * imageOwner and leaves the web-page fields null; the other constructor does the reverse. onClick
 * tests imageOwner first, so the web-page path relies on owner being set.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Shares to WeChat Moments: a web page from WechatShareHelper's sheet (the sheet closes, then the
 * optional callback hears 1), or a picture from WechatShareHelper2's dialog.
 */
public class ShareTimelineClickListener implements View.OnClickListener {
    public final WechatShareHelper owner;
    public final String title;
    public final String description;
    public final Bitmap image;
    public final String link;
    public final WechatShareHelper.ShareCallback callback;
    public final WechatShareHelper2 imageOwner;
    public final String imagePath;

    /**
     * imageOwner stays null here, which sends onClick down the sheet path.
     */
    public ShareTimelineClickListener(WechatShareHelper owner, String title, String description, Bitmap image, String link, WechatShareHelper.ShareCallback callback) {
        this.owner = owner;
        this.title = title;
        this.description = description;
        this.image = image;
        this.link = link;
        this.callback = callback;
        this.imageOwner = null;
        this.imagePath = null;
    }

    /**
     * Leaves owner and callback null; the early return in onClick keeps them from being read.
     */
    public ShareTimelineClickListener(WechatShareHelper2 imageOwner, String imagePath, Bitmap image) {
        this.owner = null;
        this.title = null;
        this.description = null;
        this.image = image;
        this.link = null;
        this.callback = null;
        this.imageOwner = imageOwner;
        this.imagePath = imagePath;
    }

    @Override
    public void onClick(View view) {
        if (imageOwner != null) {
            // Scene 1 is Moments.
            WechatShareHelper2.shareToWechat(imageOwner, imagePath, image, 1);
            return;
        }
        // The sheet is closed only if it is showing, and this happens before the share call.
        if (WechatShareHelper.getSheet(owner).isShowing()) {
            WechatShareHelper.getSheet(owner).dismiss();
        }
        owner.shareToTimeline(title, description, image, link);
        // The callback is optional. It hears 1 as soon as shareToTimeline returns, because this
        // listener waits for no reply.
        if (callback != null) {
            callback.onShareResult(1);
        }
    }
}
