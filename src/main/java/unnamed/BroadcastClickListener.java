/*
 * Handles a tap on a broadcast list item. A live course, of type "2", with positive goods and
 * course ids opens the live entry flow for those ids. Any other item sends a WeChat
 * subscribe-message request through the host's WeChat API.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.norrevex.android.api.model.response.BroadcastListData;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;

import java.util.Random;
import java.util.UUID;

public class BroadcastClickListener implements View.OnClickListener {
    public final CourseLabelContext adapterHost;
    public final BroadcastListData data;

    public BroadcastClickListener(CourseLabelContext adapter, BroadcastListData broadcast) {
        this.adapterHost = adapter;
        this.data = broadcast;
    }

    @Override
    public void onClick(View v) {
        final int goodsId = CommonUtils.parseIntSafe(data.goodsId);
        final int courseId = CommonUtils.parseIntSafe(data.courseId);
        final boolean isLiveCourse = TextUtils.equals(data.type, "2");

        // Ids that parse to zero or less send even live items to the subscribe branch.
        if (isLiveCourse && goodsId > 0 && courseId > 0) {
            LiveEntryController controller = new LiveEntryController(adapterHost.activity);
            controller.loadLiveDetail(goodsId, courseId);
        } else {
            // Ask the user to subscribe to a WeChat reminder message
            new Random().nextInt(10000);
            SubscribeMessage.Req wxSubscribeMsgReq = new SubscribeMessage.Req(); // 创建用于消息提醒的请求
            // Without messageSubscribe, the scene keeps the request's default value.
            if (data.messageSubscribe != null) {
                wxSubscribeMsgReq.scene = DateUtils.parseInt(data.messageSubscribe.scene); // 提供scene字段作为场景值
            }
            wxSubscribeMsgReq.templateID = "YOUR_WECHAT_TEMPLATE_ID"; // 模板消息id
            try {
                // If messageSubscribe is null this access throws, and the catch gives reserved a
                // random UUID instead.
                wxSubscribeMsgReq.reserved = data.messageSubscribe.messageSubscribeId;
            } catch (Exception e) {
                wxSubscribeMsgReq.reserved = UUID.randomUUID().toString();
            }
            CourseLabelContext.getWxApi(adapterHost).sendReq(wxSubscribeMsgReq);
        }
    }
}
