/*
 * Shares an image file to WeChat. shareImage shows a grid menu in the bottom sheet, and its item
 * listener later calls the static share with the chosen scene. share wraps the image path and
 * thumbnail in a WeChat message and sends it through the activity's wxShareApi.
 */
package unnamed;

import android.graphics.Bitmap;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.flipboard.bottomsheet.commons.MenuSheetView;
import com.norrevex.android.R;
import com.norrevex.android.ui.WebViewActivityV2;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

/**
 * Shares an image drawn by a web page (a check-in card) to WeChat: a menu offers the chat and
 * the Moments (see ShareMenuItemListener).
 */
public class CanvasShareHelper {
    public final WebViewActivityV2 canvasView;
    public final BottomSheetLayout bottomSheet;

    public CanvasShareHelper(WebViewActivityV2 canvasView, BottomSheetLayout bottomSheet) {
        this.canvasView = canvasView;
        this.bottomSheet = bottomSheet;
    }

    /**
     * Static accessor used by the menu's item listener.
     */
    public static BottomSheetLayout getBottomSheet(CanvasShareHelper helper) {
        return helper.bottomSheet;
    }

    public static WebViewActivityV2 getCanvasView(CanvasShareHelper helper) {
        return helper.canvasView;
    }

    /** Scene 0 is the WeChat chat, 1 the Moments. */
    public static void share(CanvasShareHelper helper, String imagePath, Bitmap thumb, int scene) {
        WXImageObject image = new WXImageObject();
        image.imagePath = imagePath;
        WXMediaMessage message = new WXMediaMessage(image);
        message.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction id.
        req.transaction = "" + System.currentTimeMillis();
        req.message = message;
        // Any scene other than 0 goes to Moments.
        req.scene = scene == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        helper.canvasView.wxShareApi.sendReq(req);
    }

    public void shareImage(String imagePath, Bitmap thumb) {
        MenuSheetView menu = new MenuSheetView(canvasView, MenuSheetView.MenuType.GRID, R.string.share_to,
                new ShareMenuItemListener(this, imagePath, thumb));
        // The menu must be inflated before the sheet shows it.
        menu.a(R.menu.share);
        bottomSheet.a(menu);
    }
}
