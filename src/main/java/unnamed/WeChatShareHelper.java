/*
 * Shares web pages to WeChat, either straight to a chat or timeline, or through a bottom-sheet
 * grid menu. share stores the content in fields and starts a background thread for the thumbnail;
 * decodeThumbnail hands the bitmap back to the UI thread. The ready flag makes share ignore new
 * calls until shareWithMenuAndListener runs, and the static access methods expose fields and
 * decodeThumbnail to other classes.
 */
package unnamed;

import com.norrevex.android.model.R;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.flipboard.bottomsheet.commons.MenuSheetView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

public class WeChatShareHelper {

    /**
     * Starts true; compressAndShare clears it and shareWithMenuAndListener sets it again, so share
     * calls in between are ignored.
     */
    public boolean ready = true;
    public Activity activity;
    public IWXAPI wxApi;
    public String title;
    public String description;
    public String webpageUrl;
    public String thumbPath;
    public ShareTarget shareTarget;
    public BottomSheetLayout bottomSheet;

    public WeChatShareHelper(Activity activity, BottomSheetLayout bottomSheet) {
        this.activity = activity;
        this.bottomSheet = bottomSheet;
        registerWxApi();
    }

    public static String accessWebpageUrl(WeChatShareHelper helper) {
        return helper.webpageUrl;
    }

    public static Activity accessActivity(WeChatShareHelper helper) {
        return helper.activity;
    }

    public static ShareTarget accessShareTarget(WeChatShareHelper helper) {
        return helper.shareTarget;
    }

    public static String accessTitle(WeChatShareHelper helper) {
        return helper.title;
    }

    public static String accessDescription(WeChatShareHelper helper) {
        return helper.description;
    }

    public static String accessThumbPath(WeChatShareHelper helper) {
        return helper.thumbPath;
    }

    public static BottomSheetLayout accessBottomSheet(WeChatShareHelper helper) {
        return helper.bottomSheet;
    }

    public static void accessDecodeThumbnail(WeChatShareHelper helper, String filepath) {
        helper.decodeThumbnail(filepath);
    }

    public void shareWebpageToTimeline(
            String title,
            String description,
            Bitmap thumb,
            String webpageUrl) {
        sendWebpage(title, description, thumb, webpageUrl,
                SendMessageToWX.Req.WXSceneTimeline);
    }

    /**
     * Returns without storing anything while ready is false; otherwise records all five arguments
     * before starting the thumbnail work.
     */
    public void share(String title, String description, String webpageUrl, String thumbPath, ShareTarget shareTarget) {
        if (!ready)
            return;

        this.title = title;
        this.description = description;
        this.webpageUrl = webpageUrl;
        this.thumbPath = thumbPath;
        this.shareTarget = shareTarget;
        compressAndShare();
    }

    public final void registerWxApi() {
        wxApi = WXAPIFactory.createWXAPI(activity,
                "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Clears ready before reading shareTarget.path. The ThumbnailLoadTask thread gets that path
     * and a File for it; thumbPath is not used here.
     */
    public final void compressAndShare() {
        ready = false;
        String sharePath = shareTarget.path;
        File thumbF = new File(sharePath);
        new Thread(new ThumbnailLoadTask(this, thumbF, sharePath))
                .start();
    }

    /**
     * Decodes in two passes. The first, with inJustDecodeBounds, reads only the image size, which
     * ImageSaver.calculateInSampleSize turns into a sample size for a 200 by 200 target. The
     * second decodes the downsampled pixels as RGB_565 at two bytes per pixel. Runs on whichever
     * thread calls it, then posts the bitmap to the UI thread in a BitmapSaveTask.
     */
    public final void decodeThumbnail(String filepath) {
        Bitmap thumb;
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filepath, opt);
        int thumbnailDimension = 200;
        opt.inSampleSize = ImageSaver.calculateInSampleSize(opt, thumbnailDimension, thumbnailDimension);
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inJustDecodeBounds = false;
        // BitmapFactory returns null when the file cannot be decoded, and that null goes unchanged
        // to the log call and to BitmapSaveTask.
        thumb = BitmapFactory.decodeFile(filepath, opt);
        Logger2.debug("getBitmapSize() " + ImageSaver.getBitmapSize
                (thumb) / (float) 1024);
        activity.runOnUiThread(new BitmapSaveTask(this, thumb));
    }

    public interface ShareListener {
        void onSelected(int which);
    }

    /**
     * Uses the share_to string resource as the menu title when linkTitle is null, empty or the
     * literal text "null"; any other value is shown as given. Both branches attach a
     * ShareMenuClickListener built from the same arguments, and ready is set again afterwards.
     */
    public void shareWithMenuAndListener(
            String title,
            String description,
            Bitmap thumb,
            String webpageUrl,
            final ShareListener listener,
            String linkTitle) {
        final MenuSheetView menuSheetView;
        if (TextUtils.equals(linkTitle, "null") || TextUtils.isEmpty(
                linkTitle)) {
            menuSheetView = new MenuSheetView(activity, MenuSheetView.MenuType.GRID,
                    R.string.share_to, new ShareMenuClickListener(this, title, description, thumb, webpageUrl, listener)
            );
        } else {
            menuSheetView = new MenuSheetView(activity, MenuSheetView.MenuType.GRID,
                    linkTitle, new ShareMenuClickListener(this, title, description, thumb, webpageUrl, listener)
            );
        }
        menuSheetView.a(R.menu.share);
        bottomSheet.a(menuSheetView);
        ready = true;
    }

    /**
     * Same as shareWithMenuAndListener with a null ShareListener.
     */
    public void shareWithMenu(String title, String description, Bitmap
            thumb, String webpageUrl, String linkTitle) {
        shareWithMenuAndListener(title, description, thumb, webpageUrl, null, linkTitle);
    }

    public void shareWebpage(String title, String description, Bitmap thumb, String webpageUrl) {
        sendWebpage(title, description, thumb, webpageUrl,
                SendMessageToWX.Req.WXSceneSession);
    }

    /**
     * Wraps the URL in a WXWebpageObject message with title, description and thumbnail, and sends
     * it to the given scene. shareWebpage uses WXSceneSession and shareWebpageToTimeline uses
     * WXSceneTimeline.
     */
    public final void sendWebpage(String title, String description, Bitmap thumb, String webpageUrl, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;

        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        msg.setThumbImage(thumb);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is the current time in milliseconds as a string, so two requests made
        // in the same millisecond share an id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        wxApi.sendReq(req);
    }

    /**
     * path is the file that compressAndShare reads; type is not read anywhere in this class.
     */
    public static class ShareTarget {

        public String path;
        public int type;
    }
}
