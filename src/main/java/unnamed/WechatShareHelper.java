/*
 * Shares a web page link to WeChat through its open SDK. The constructor registers the app with
 * the WeChat API. showShareSheet inflates the share layout into the bottom sheet and wires its
 * chat, moments and cancel views to listeners built with the same share arguments. shareToSession
 * and shareToTimeline both build the request through sendWebpage, with scene 0 or 1.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.flipboard.bottomsheet.commons.MenuSheetView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.norrevex.android.R;

public class WechatShareHelper {
    /**
     * The same id is passed to createWXAPI and to registerApp, so the two always agree.
     */
    private static final String WECHAT_APPID = "YOUR_WECHAT_APP_ID";
    public Activity activity;
    public IWXAPI api;
    public BottomSheetLayout sheet;
    public boolean ready = true;

    public interface ShareCallback {
        void onShareResult(int i);
    }

    public WechatShareHelper(Activity activity, BottomSheetLayout sheet) {
        this.activity = activity;
        this.sheet = sheet;
        registerWechat();
    }

    public static BottomSheetLayout getSheet(WechatShareHelper helper) {
        return helper.sheet;
    }

    public void showShareSheet(String title, String description, Bitmap thumb, String url) {
        showShareSheet(title, description, thumb, url, null);
    }

    public void showShareSheet(String title, String description, Bitmap thumb, String url, ShareCallback callback) {
        MenuSheetView sheetView = new MenuSheetView(this.activity, MenuSheetView.MenuType.GRID, R.string.share_to, new MenuItemClickListener(this, title, description, thumb, url, callback));
        View shareView = LayoutInflater.from(this.activity).inflate(R.layout.cclive_share, null);
        // The sheet receives the inflated layout before its three child views are looked up and
        // given listeners.
        this.sheet.a(shareView);
        View shareWechat = shareView.findViewById(R.id.wechat_view);
        View shareWechatMoments = shareView.findViewById(R.id.wechat_moments_view);
        View shareCancel = shareView.findViewById(R.id.cancel_view);
        shareWechat.setOnClickListener(new ShareClickListener(this, title, description, thumb, url, callback));
        shareWechatMoments.setOnClickListener(new ShareTimelineClickListener(this, title, description, thumb, url, callback));
        shareCancel.setOnClickListener(new CancelClickListener(this));
        // ready is set to true each time the sheet is shown, and it also starts as true.
        this.ready = true;
    }

    public void shareToSession(String title, String description, Bitmap thumb, String url) {
        sendWebpage(title, description, thumb, url, 0);
    }

    public void shareToTimeline(String title, String description, Bitmap thumb, String url) {
        sendWebpage(title, description, thumb, url, 1);
    }

    public final void sendWebpage(String title, String description, Bitmap thumb, String url, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds becomes the request's transaction string, so requests
        // made in different milliseconds carry different ids.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Scene 0 is SendMessageToWX.Req.WXSceneSession and scene 1 is WXSceneTimeline, matching
        // shareToSession and shareToTimeline.
        req.scene = scene;
        this.api.sendReq(req);
    }

    public final void registerWechat() {
        // The API object is created and registered in the constructor, so sendWebpage can use it
        // any time after construction.
        this.api = WXAPIFactory.createWXAPI(this.activity, WECHAT_APPID, true);
        this.api.registerApp(WECHAT_APPID);
    }
}
