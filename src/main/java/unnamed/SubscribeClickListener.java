package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.CCLivePlayActivity;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;

/**
 * The live page's reminder button: asks WeChat to let the live's template message through. The
 * reserved text carries the subscription id followed by "_cclive", so WeChat's answer comes back to
 * this page.
 */
public class SubscribeClickListener implements View.OnClickListener {
    public final CCLivePlayActivity activity;

    public SubscribeClickListener(CCLivePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SubscribeMessage.Req req = new SubscribeMessage.Req();
        req.scene = CCLivePlayActivity.getSubscribeScene(activity);
        req.templateID = CCLivePlayActivity.getSubscribeTemplateId(activity);
        req.reserved = CCLivePlayActivity.getSubscribeMessageId(activity) + "_cclive";
        if (req.scene > 0) {
            CCLivePlayActivity.getWxApi(activity).sendReq(req);
        }
    }
}
