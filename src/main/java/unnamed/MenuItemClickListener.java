/*
 * Carries one share payload captured when WechatShareHelper builds its menu sheet, so every item
 * in that sheet shares the same title, description, image and link.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.MenuItem;

import com.flipboard.bottomsheet.commons.MenuSheetView;
import com.norrevex.android.R;

/**
 * A share target picked from WechatShareHelper's menu sheet: Moments for the moments item, else a
 * WeChat chat. The sheet closes, then the optional callback hears 1.
 */
public class MenuItemClickListener implements MenuSheetView.OnMenuItemClickListener {
    public final WechatShareHelper owner;
    public final String title;
    public final String description;
    public final Bitmap image;
    public final String link;
    public final WechatShareHelper.ShareCallback callback;

    public MenuItemClickListener(WechatShareHelper owner, String title, String description, Bitmap image, String link, WechatShareHelper.ShareCallback callback) {
        this.owner = owner;
        this.title = title;
        this.description = description;
        this.image = image;
        this.link = link;
        this.callback = callback;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The isShowing check keeps dismiss from running on a sheet that is already closed.
        if (WechatShareHelper.getSheet(owner).isShowing()) {
            WechatShareHelper.getSheet(owner).dismiss();
        }
        // Any item id other than the moments one, including items added to the menu later, falls
        // through to a chat share.
        if (item.getItemId() == R.id.wechat_moments_view) {
            owner.shareToTimeline(title, description, image, link);
        } else {
            owner.shareToSession(title, description, image, link);
        }
        // The 1 is sent right after the share method is called and does not depend on any outcome
        // from it; with a null callback nothing is reported.
        if (callback != null) {
            callback.onShareResult(1);
        }
        // Returning true tells MenuSheetView the click has been handled.
        return true;
    }
}
