package unnamed;

import android.content.Intent;

import com.norrevex.android.MTApp;
import com.norrevex.android.api.model.response.CcliveData;
import com.norrevex.android.api.model.response.CcliveGoodsData;
import com.norrevex.android.course.ui.CCLivePlayActivity;

/**
 * The live page's goods sheet: a chosen goods is told to the room's chat (and mirrored to the
 * server); when the server has taken the message, the page opens the goods (see the page's
 * /v2000/live/cc-api handling).
 */
public class GoodsSheetListener implements LiveGoodsSheet.GoodsSelectListener {
    public final CCLivePlayActivity activity;

    public GoodsSheetListener(CCLivePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGoodsSelected(CcliveGoodsData.GoodsDetail goods) {
        activity.selectedGoods = goods;
        activity.goodsJumpPending = true;
        if (activity.bottomSheet != null) {
            activity.bottomSheet.dismissSheet();
        }
        String nickname = MTApp.getInstance().user == null ? "" : MTApp.getInstance().user.nickname;
        String message = "正在看 " + goods.name;
        Intent intent = new Intent("com.norrevex.android.cc.live.goods.click");
        intent.putExtra("userName", nickname);
        intent.putExtra("message", message);
        intent.setPackage(activity.getPackageName());
        activity.sendBroadcast(intent);
        CcliveData.LiveDetail liveDetail = CCLivePlayActivity.getLiveData().liveDetail;
        CCLivePlayActivity.sendRequest(activity, ApiManager.getInstance().sendLiveMessage(activity.getAuthorization(),
                liveDetail.live_roomid, liveDetail.ccuid, "/room/message", message, 5, nickname), false);
    }

    @Override
    public void onDismiss() {
    }
}
