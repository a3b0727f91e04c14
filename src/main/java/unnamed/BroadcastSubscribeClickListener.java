/*
 * A click turns the broadcast's messageSubscribe data into a WeChat SubscribeMessage request and
 * sends it through a WeChat API object that is created for that click.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.api.model.response.BroadcastInfo;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.UUID;

/**
 * The home live strip's "subscribe" button: asks WeChat for a one-time subscribe message for the
 * broadcast; WeChat's reply comes back as the wechat_subscribe_success broadcast.
 */
public class BroadcastSubscribeClickListener implements View.OnClickListener {
    public final BroadcastListAdapter2 owner;
    public final View view;
    public final BroadcastInfo info;

    public BroadcastSubscribeClickListener(BroadcastListAdapter2 owner, View view, BroadcastInfo info) {
        this.owner = owner;
        this.view = view;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        BroadcastInfo.MessageSubscribeItem subscribe = info.messageSubscribe;
        // A broadcast without subscribe data makes the button do nothing.
        if (subscribe == null) {
            return;
        }
        SubscribeMessage.Req req = new SubscribeMessage.Req();
        // The scene arrives as a string and is converted to the int field with DateUtils.parseInt.
        req.scene = DateUtils.parseInt(subscribe.scene);
        req.templateID = subscribe.templateId;
        // reserved carries the server's subscribe id when there is one, and otherwise a random
        // UUID, so it is never null.
        req.reserved = subscribe.messageSubscribeId != null ? subscribe.messageSubscribeId : UUID.randomUUID().toString();
        // The API object is built and registered again on every click, using the context of the
        // controller that owns the adapter.
        IWXAPI api = WXAPIFactory.createWXAPI(BroadcastListController.getContext(owner.host), "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        api.sendReq(req);
    }
}
