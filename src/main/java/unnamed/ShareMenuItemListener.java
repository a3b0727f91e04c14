/*
 * Handles a tap in the share menu sheet. It closes the sheet, then shares the title and thumbnail
 * through CanvasShareHelper with 0 or 1 according to the item id, or hides the canvas mark for the
 * third id.
 */
package unnamed;

import com.norrevex.android.R;
import android.graphics.Bitmap;
import android.view.MenuItem;

import com.flipboard.bottomsheet.commons.MenuSheetView;

public class ShareMenuItemListener implements MenuSheetView.OnMenuItemClickListener {
    public final CanvasShareHelper owner;
    public final Bitmap thumbnailBmp;
    public final String title;

    public ShareMenuItemListener(CanvasShareHelper owner, String title, Bitmap bitmap) {
        this.owner = owner;
        this.title = title;
        this.thumbnailBmp = bitmap;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The sheet is dismissed before any item is acted on, including ids that match none of the
        // branches.
        CanvasShareHelper.getBottomSheet(this.owner).dismissSheet();
        if (item.getItemId() == R.id.wechat_session) {
            CanvasShareHelper.share(this.owner, this.title, this.thumbnailBmp,
                    0);
        } else if (item.getItemId() == R.id.wechat_timeline) {
            CanvasShareHelper.share(this.owner, this.title, this.thumbnailBmp,
                    1);
        } else if (item.getItemId() == R.id.action_share_menu_item_listener) {
            CanvasShareHelper.getCanvasView(this.owner).hideCanvasMark();
        }
        // Every click is reported as handled, even for an unmatched id.
        return true;
    }
}
