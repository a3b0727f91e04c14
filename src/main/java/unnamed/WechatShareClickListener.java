/*
 * Click listener bound to one WechatShareHelper2, text and bitmap; each click starts the same
 * share again.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

public class WechatShareClickListener implements View.OnClickListener {
    public final WechatShareHelper2 helper;
    public final String content;
    public final Bitmap bitmap;

    public WechatShareClickListener(WechatShareHelper2 helper, String content, Bitmap bitmap) {
        this.helper = helper;
        this.content = content;
        this.bitmap = bitmap;
    }

    @Override
    public void onClick(View view) {
        // Forwards the values captured at construction; scene 0 is a WeChat friend.
        WechatShareHelper2.shareToWechat(this.helper, this.content, this.bitmap, 0);
    }
}
