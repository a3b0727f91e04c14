/*
 * Receives callbacks from the WeChat SDK and turns them into broadcasts limited to this app's
 * package. onCreate and onNewIntent pass each incoming intent to the IWXAPI, which reports results
 * through onResp. A response with an error just finishes the activity. A login authorization
 * broadcasts its code under one of two actions picked by the request state, and a share broadcasts
 * a success action. A confirmed subscribe message broadcasts its details, then the activity
 * finishes and a KillAppRunnable is scheduled half a second later.
 */
package com.norrevex.android.wxapi;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.KillAppRunnable;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {


    /**
     * Created in onCreate. onNewIntent uses it and assumes onCreate has already run.
     */
    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getIntent();
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent rather than the one that first
        // started this reused activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Any nonzero errCode closes the activity without sending a broadcast.
        if (resp.errCode != 0) {
            finish();
            return;
        }

        if (resp instanceof SendAuth.Resp) {
            SendAuth.Resp authResp = (SendAuth.Resp) resp;
            String state = authResp.state;
            String code = authResp.code;
            Intent intent = new Intent();
            // A state of "home_bind_weixin" sends the code to the home-screen action. Any other
            // state, including null, uses the general action.
            if ("home_bind_weixin".equals(state)) {
                intent.setAction("com.norrevex.android.social.get_wechat_code_success_for_home");
            } else {
                intent.setAction("com.norrevex.android.social.get_wechat_code_success");
            }
            intent.putExtra("code", code);
            // setPackage limits delivery to receivers inside this app.
            intent.setPackage(getPackageName());
            sendBroadcast(intent);

        } else if (resp instanceof SendMessageToWX.Resp) {
            int sdkInt = Build.VERSION.SDK_INT;
            sendBroadcast(new Intent("com.norrevex.android.social.wechat_share_success").setPackage(getPackageName()));
        }

        // 18: subscribe message response
        if (resp.errCode == 0 && 18 == resp.getType()) {
            SubscribeMessage.Resp resp1 = (SubscribeMessage.Resp) resp;
            final String message = String.format("openid=%s\ntemplate_id=%s\nscene=%d\naction=%s\nreserved=%s",
                    resp1.openId, resp1.templateID, resp1.scene, resp1.action, resp1.reserved
            );
            final String action = resp1.action;
            Intent intent = new Intent();
            intent.putExtra("openid", resp.openId);
            // A broadcast is sent only when action is "confirm". A reserved field containing
            // "cclive" picks the cclive action, and anything else, including null, picks the
            // general subscribe action. Both carry the same extras.
            if (!TextUtils.isEmpty(resp.toString()) && TextUtils.equals(action, "confirm")) {
                if (resp1.reserved != null && resp1.reserved.contains("cclive")) {
                    intent = new Intent("com.norrevex.android.social.cclive_wechat_subscribe_success");
                    intent.putExtra("appid", "YOUR_WECHAT_APP_ID");
                    intent.putExtra("openid", resp1.openId);
                    intent.putExtra("reserved", resp1.reserved);
                    intent.putExtra("scene", resp1.scene);
                    intent.putExtra("templateId", resp1.templateID);
                    intent.setPackage(getPackageName());
                    sendBroadcast(intent);
                } else {
                    intent = new Intent("com.norrevex.android.social.wechat_subscribe_success");
                    intent.putExtra("appid", "YOUR_WECHAT_APP_ID");
                    intent.putExtra("openid", resp1.openId);
                    intent.putExtra("reserved", resp1.reserved);
                    intent.putExtra("scene", resp1.scene);
                    intent.putExtra("templateId", resp1.templateID);
                    intent.setPackage(getPackageName());
                    sendBroadcast(intent);
                }
            }
            finish();
            ActivityManager mAm = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
            final String packageName = this.getPackageName();

            // new Handler() posts to the current thread's looper, so the runnable runs 500 ms
            // after this call, after finish has been requested.
            new Handler().postDelayed(new KillAppRunnable(this, mAm, packageName), 500);
        }

        // Every response that reaches this point finishes here. On the subscribe path this is a
        // second finish call.
        finish();
    }

}
