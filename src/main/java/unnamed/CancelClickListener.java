package unnamed;

import android.view.View;

/**
 * The cancel button of WechatShareHelper's share sheet: the sheet closes and nothing is shared.
 */
public class CancelClickListener implements View.OnClickListener {
    public final WechatShareHelper owner;

    public CancelClickListener(WechatShareHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (WechatShareHelper.getSheet(owner).isShowing()) {
            WechatShareHelper.getSheet(owner).dismiss();
        }
    }
}
