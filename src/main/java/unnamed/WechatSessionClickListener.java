package unnamed;

import android.view.View;

/**
 * "微信好友" of the big-picture share dialog: the picture goes to a WeChat chat, and the dialog
 * closes.
 */
public class WechatSessionClickListener implements View.OnClickListener {
    public final AlbumUtil owner;
    public final String path;
    public final BottomDialog dialog;

    public WechatSessionClickListener(AlbumUtil owner, String path, BottomDialog dialog) {
        this.owner = owner;
        this.path = path;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AlbumUtil.selectOption(owner, path, 1);
        dialog.dismiss();
    }
}
