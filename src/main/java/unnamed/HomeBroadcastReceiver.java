/*
 * Routes broadcasts for the home fragment by action. Login, logout and reconnect refresh the
 * fragment. A subscribe-success broadcast sends its intent extras to a subscribe API call, and a
 * live-start broadcast requests broadcast details. Both API results go to dispatchApiResult with
 * false. An article-scroll broadcast records the index and the matching article's category, and
 * other actions are ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norrevex.android.api.model.response.Article;
import com.norrevex.android.home.ui.HomeNewFragment;

public class HomeBroadcastReceiver extends BroadcastReceiver {
    public final HomeNewFragment fragment;

    public HomeBroadcastReceiver(HomeNewFragment homeNewFragment) {
        this.fragment = homeNewFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String appId;
        String openId;
        String reserved;
        String scene;
        String templateId;
        if ("com.norrevex.android.user_login_success".equals(action) || "com.norrevex.android.user_logout_success".equals(action) || "com.norrevex.android.network_reconnected".equals(action)) {
            // The action is saved on the fragment before onRefresh runs, so it is already set when
            // the refresh starts.
            this.fragment.loginRequestAction = action;
            this.fragment.onRefresh();
        } else if ("com.norrevex.android.social.wechat_subscribe_success".equals(action)) {
            appId = intent.getStringExtra("appid");
            openId = intent.getStringExtra("openid");
            reserved = intent.getStringExtra("reserved");
            // The reserved extra is both kept on the fragment as the pending subscribe id and sent
            // with the request.
            HomeNewFragment.setPendingSubscribeId(this.fragment, reserved);
            // A missing scene extra defaults to 0 and is sent as the string "0".
            scene = String.valueOf(intent.getIntExtra("scene", 0));
            templateId = intent.getStringExtra("templateId");
            HomeNewFragment.dispatchApiResult(this.fragment, ApiManager.getInstance().subscribeMessage(HomeNewFragment.getRequestKey(this.fragment), appId, openId, reserved, scene, templateId), false);
        } else if ("com.norrevex.android.course.live.start".equals(action)) {
            HomeNewFragment.dispatchApiResult(this.fragment, ApiManager.getInstance().getBroadcastDetailIndex(HomeNewFragment.getSessionKey(this.fragment)), false);
        } else if ("com.norrevex.android.home.article.scroll".equals(action)) {
            this.fragment.unusedCounter = intent.getIntExtra("home_article_index", 0);
            // The index is stored even when there are no articles; the category is read only for a
            // non-empty list, e.g. index 2 takes the third article's category.
            if (!CommonUtils.isCollectionEmpty(HomeNewFragment.getArticles(this.fragment))) {
                this.fragment.placeholderText = ((Article) HomeNewFragment.getArticles(this.fragment).get(this.fragment.unusedCounter)).category;
            }
        }
    }
}
