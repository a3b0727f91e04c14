/*
 * Handles a tap in the share bottom sheet: first calls b on the helper's bottom sheet when its i
 * check passes, then shares the stored title, description, thumbnail and URL as a web page to a
 * WeChat chat or to the WeChat timeline depending on the menu item, and tells the optional
 * listener which target was picked.
 */
package unnamed;

import com.norrevex.android.model.R;

import android.graphics.Bitmap;
import android.view.MenuItem;

import com.flipboard.bottomsheet.commons.MenuSheetView;

public class ShareMenuClickListener implements MenuSheetView.OnMenuItemClickListener{
    public final WeChatShareHelper helper;
    public final String title;
    public final String description;
    public final Bitmap thumbnail;
    public final String url;
    public final WeChatShareHelper.ShareListener listener;

    public ShareMenuClickListener(WeChatShareHelper helper, String title, String description, Bitmap thumbnail, String url, WeChatShareHelper.ShareListener listener) {
        this.helper = helper;
        this.title = title;
        this.description = description;
        this.thumbnail = thumbnail;
        this.url = url;
        this.listener = listener;
    }

    @Override
    public boolean onMenuItemClick(final MenuItem item) {

        if (WeChatShareHelper.accessBottomSheet(helper).i()) {
            WeChatShareHelper.accessBottomSheet(helper).b();
        }

        // Listener codes are 1 for a chat share and 2 for the timeline; any other item shares
        // nothing and notifies no one, yet still returns true so the click counts as handled.
        if (item.getItemId() == R.id.wechat_session) {
            helper.shareWebpage(title, description, thumbnail, url);
            if (listener != null) {
                listener.onSelected(1);
            }
        } else if (item.getItemId() == R.id.wechat_timeline) {
            helper.shareWebpageToTimeline(title, description, thumbnail, url);
            if (listener != null) {
                listener.onSelected(2);
            }
        }
        return true;
    }
}
