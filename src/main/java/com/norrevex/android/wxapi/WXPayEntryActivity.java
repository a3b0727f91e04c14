/*
 * Handles WeChat SDK callbacks for payments. Each incoming intent goes to an IWXAPI created with
 * the pay app id. onResp shows a success toast and broadcasts a payment-success action only when
 * the response type is 5 and errCode is 0, and it finishes the activity in every case.
 */
package com.norrevex.android.wxapi;

import com.norrevex.android.model.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.ToastUtils;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_PAY_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest intent when the activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {

            // Any other type, or a nonzero errCode, finishes without a toast or a broadcast.
            if(resp.getType() == 5 && resp.errCode == 0){
               // 微信支付成功
                ToastUtils.showToast(R.string.pay_success);
                sendBroadcast(new Intent("com.norrevex.android.social.wechat_pay_success"));
            }
            finish();
    }

}
