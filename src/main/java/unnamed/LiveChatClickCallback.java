package unnamed;

import android.os.Bundle;

import com.bokecc.livemodule.live.chat.LiveChatComponent;
import com.norrevex.android.course.ui.CCLivePlayActivity;

/**
 * What is tapped on the live page's chat: the gift panel (the gift list is loaded again and opens
 * the panel), the nickname dialog, the goods sheet, or sharing.
 */
public class LiveChatClickCallback implements LiveChatComponent.a {
    public final CCLivePlayActivity activity;

    public LiveChatClickCallback(CCLivePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Bundle bundle) {
        String type = bundle.getString("type");
        if ("gift-click".equals(type)) {
            activity.giftListLoaded = true;
            CCLivePlayActivity.sendRequest(activity, ApiManager.getInstance().searchLiveGift(activity.getAuthorization(),
                    CCLivePlayActivity.getLiveData().liveDetail.live_roomid), true);
        } else if ("nickname-click".equals(type)) {
            activity.showNicknameDialog();
        } else if ("goods-show-click".equals(type)) {
            activity.goodsDialogShow(activity.goodsData);
        } else if ("share-click".equals(type)) {
            CCLivePlayActivity.shareLiveStatic(activity);
        }
    }
}
