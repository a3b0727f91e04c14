/*
 * Shows a grid bottom sheet of share targets and acts on the item tapped. Two items send the
 * picture to WeChat through send, and a third calls back into the activity. shareImage's listener
 * captures the image path and thumbnail, so send later gets exactly the values passed in. send
 * builds the request and hands it to the activity's wxShareApi.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.MenuItem;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.flipboard.bottomsheet.commons.MenuSheetView;
import com.norrevex.android.course.ui.ClockCourseActivity;
import com.norrevex.android.model.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

/**
 * The check-in page's picture share: a sheet with WeChat chat and Moments, which send the picture;
 * the third item closes the page's picture mark.
 */
public class ImageShareHelper {
    /**
     * Supplies the sheet's context, the WeChat API used by send, and hideCanvasMark.
     */
    public final ClockCourseActivity activity;
    public final BottomSheetLayout bottomSheet;

    public ImageShareHelper(ClockCourseActivity activity, BottomSheetLayout bottomSheet) {
        this.activity = activity;
        this.bottomSheet = bottomSheet;
    }

    /**
     * Each call builds a new sheet and listener around this imagePath and thumb.
     */
    public void shareImage(final String imagePath, final Bitmap thumb) {
        MenuSheetView menu = new MenuSheetView(activity, MenuSheetView.MenuType.GRID, R.string.share_to,
                new MenuSheetView.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // The sheet is dismissed before any branch runs, so it closes for every
                        // item, including an id that matches none of the branches.
                        bottomSheet.dismissSheet();
                        if (item.getItemId() == R.id.wechat_session) {
                            send(imagePath, thumb, SendMessageToWX.Req.WXSceneSession);
                        } else if (item.getItemId() == R.id.wechat_timeline) {
                            send(imagePath, thumb, SendMessageToWX.Req.WXSceneTimeline);
                        } else if (item.getItemId() == R.id.action_share_menu_item_listener) {
                            activity.hideCanvasMark();
                        }
                        // Returns true for every item, unmatched ids included, so the click always
                        // counts as handled.
                        return true;
                    }
                });
        menu.a(R.menu.share);
        bottomSheet.a(menu);
    }

    /**
     * scene is WXSceneSession for a chat or WXSceneTimeline for Moments, as chosen in shareImage.
     */
    public final void send(String imagePath, Bitmap thumb, int scene) {
        WXImageObject image = new WXImageObject();
        // The full picture is referenced by file path, not carried as bytes. Only the thumbnail
        // bitmap goes inside the message.
        image.imagePath = imagePath;
        WXMediaMessage message = new WXMediaMessage(image);
        message.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is the current epoch milliseconds as decimal text, so two sends in
        // the same millisecond get the same tag.
        req.transaction = "" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        activity.wxShareApi.sendReq(req);
    }
}
