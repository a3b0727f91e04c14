/*
 * Click handler for a share entry: it closes the owner's sheet if it is open, shares the captured
 * title, description, image and link through the owner's shareToSession, and then reports 1 to the
 * optional callback.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

public class ShareClickListener implements View.OnClickListener {
    public final WechatShareHelper owner;
    public final String title;
    public final String description;
    public final Bitmap image;
    public final String link;
    public final WechatShareHelper.ShareCallback callback;

    public ShareClickListener(WechatShareHelper owner, String title, String description, Bitmap image, String link, WechatShareHelper.ShareCallback callback) {
        this.owner = owner;
        this.title = title;
        this.description = description;
        this.image = image;
        this.link = link;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        if (WechatShareHelper.getSheet(owner).isShowing()) {
            WechatShareHelper.getSheet(owner).dismiss();
        }
        owner.shareToSession(title, description, image, link);
        // The callback may be null; when it is present, it is given 1 after shareToSession
        // returns, whatever that call did.
        if (callback != null) {
            callback.onShareResult(1);
        }
    }
}
