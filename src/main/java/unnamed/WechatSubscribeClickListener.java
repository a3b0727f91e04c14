/*
 * Click listener that builds a SubscribeMessage.Req from the live activity's scene and subscribe
 * id. It sends the request through the activity's API object only when the scene is above 0;
 * otherwise the request is built and dropped. If reading the subscribe id throws, a random UUID
 * string fills reserved instead.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.CourseLiveActivity;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;

import java.util.Random;
import java.util.UUID;

public class WechatSubscribeClickListener implements View.OnClickListener {
    public final CourseLiveActivity activity;

    public WechatSubscribeClickListener(CourseLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int i = new Random().nextInt(10000);
        SubscribeMessage.Req req = new SubscribeMessage.Req();
        req.scene = CourseLiveActivity.getScene(activity);
        req.templateID = "YOUR_SUBSCRIBE_TEMPLATE_ID";
        try {
            req.reserved = CourseLiveActivity.getSubscribeId(activity);
        } catch (Exception e) {
            req.reserved = String.valueOf(UUID.randomUUID());
        }
        if (CourseLiveActivity.getScene(activity) > 0) {
            CourseLiveActivity.getWxApi(activity).sendReq(req);
        }
    }
}
