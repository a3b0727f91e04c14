/*
 * Shows a paged list of in-app system messages on top of BaseCommonListActivity. createRequest
 * asks for the current page, and onValueSet merges each page into items and shows either the list
 * or an empty view. onApiMessage shows the empty view when a load fails with nothing loaded.
 * Tapping a message follows its link: to a web page, to the goods categories screen, or through a
 * chapter-info request to one of two chapter screens. A header bar about notifications is shown
 * only when three conditions hold, and it is re-checked on create, resume and close.
 */
package com.norrevex.android.home.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrevex.android.MTApp;
import com.norrevex.android.api.model.response.CataLogData;
import com.norrevex.android.api.model.response.NewListData;
import com.norrevex.android.api.model.response.SystemMessageContent;
import com.norrevex.android.api.model.response.SystemMessageData;
import com.norrevex.android.api.model.response.SystemMessageUrl;
import com.norrevex.android.category.GoodsCategoriesV2Activity;
import com.norrevex.android.course.ui.ChapterDetailActivity;
import com.norrevex.android.course.ui.ChapterDetailV2Activity;
import com.norrevex.android.message.ui.PraiseListActivity;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.WebViewActivityV2;
import com.norrevex.android.ui.base.BaseCommonListActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiManager;
import unnamed.ApiRequest;
import unnamed.CommonUtils;
import unnamed.MessageEventBus;
import unnamed.SystemMessageAdapter;

public class SystemMessageActivity extends BaseCommonListActivity<SystemMessageData> {

    @BindView(R.id.common_notify_bar)
    public LinearLayout messageHeadLayout;

    /**
     * Starts PraiseListActivity, not this class, passing the count under the "id" extra.
     */
    public static void start(Context context, int unreadMessageCount) {
        Intent intent = new Intent(context, PraiseListActivity.class);
        intent.putExtra("id", unreadMessageCount);
        context.startActivity(intent);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setToolbarTitle(R.string.title_system_message);
        updateHeadVisibility();
    }

    @OnClick(R.id.btn_out)
    public void clickSearch() {
        setAppSystemNotify();
    }

    @OnClick(R.id.close)
    public void closeNotifyBar() {
        // Recording the close in dataManager keeps the bar hidden on later checks, and
        // updateHeadVisibility applies it at once.
        getMTApp().dataManager.closeNotifyBar();
        updateHeadVisibility();
    }

    @Override
    public Intent getIntent() {
        // Each call builds a fresh intent instead of returning the launching one. It carries the
        // bar's view id, plus system_message_show true under the same condition that
        // updateHeadVisibility tests.
        Intent sessionIntent = new Intent(this, SystemMessageActivity.class);
        sessionIntent.putExtra("system_message_head", R.id.common_notify_bar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (isNotificationEnabled() == false) {
                if (!getMTApp().dataManager.isNotifyBarClosed()) {
                    sessionIntent.putExtra("system_message_show", true);
                }
            }
        }
        return sessionIntent;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes items directly.
        SystemMessageContent content = items.get(position).systemMessageContent;
        if (content != null) {
            SystemMessageUrl url = content.systemMessageUrl;
            if (url != null && url != null) {
                String urType = url.urlType;
                String uil = url.url;
                // urlType "1" is a web link. A link containing the goods-all page path opens the
                // native categories screen instead of a web view.
                if (!TextUtils.isEmpty(uil) && TextUtils.equals(urType, "1")) {
                    if(!TextUtils.isEmpty(uil) && uil.contains("m-mall.example/v1170/goods-all.html")){
                        GoodsCategoriesV2Activity.start(this);
                    }else{
                        WebViewActivityV2.startWebview(this, uil);
                    }
                } else if (!TextUtils.isEmpty(uil) && TextUtils.equals(urType, "2")) {
                    // urlType "2" means the url holds a chapter id, which must be numeric or
                    // parseInt throws. The chapter opens when the "v2100/assignment/chapterinfo"
                    // reply reaches onValueSet.
                    apiRequest(ApiManager.getInstance().getChapterInfo(getAuthorization(), Integer.parseInt(uil), MTApp.getInstance().versionCode, "1", "0"));
                    this.adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checked on each resume so the bar follows the current notification setting.
        updateHeadVisibility();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemAvatarClick(MessageEventBus.AvatarClickEvent event) {
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new SystemMessageAdapter(items);
    }

    @Override
    public ApiRequest createRequest() {
        return ApiManager.getInstance().getInsideMessages(getAuthorization(), page);
    }

    /**
     * The bar is visible only if the SDK is KitKat or later, notifications are disabled and the
     * bar has not been closed; in any other case it is hidden.
     */
    public final void updateHeadVisibility() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (isNotificationEnabled() == false) {
                if (!getMTApp().dataManager.isNotifyBarClosed()) {
                    messageHeadLayout.setVisibility(View.VISIBLE);
                    return;
                }
            }
        }
        messageHeadLayout.setVisibility(View.GONE);
    }

    @Override
    public void onValueSet(String url, Object object) {
        if (url.equals("/v2100/inside-message/list")) {
            NewListData list = (NewListData) object;
            // Page 1 replaces the items and ends the refresh; other pages append and end the
            // load-more.
            if (page == 1) {
                items.clear();
                mListView.stopRefreshing();
            } else {
                mListView.finishLoadingMore();
            }
            // Load-more stays on while the adapter's item count minus one, taken before this page
            // is added, is below totalCount. For example, 11 items with a totalCount of 20 gives
            // 10 < 20.
            mListView.setCanLoadMore((adapter.getItemCount() - 1) < list.totalCount);
            if (!CommonUtils.isCollectionEmpty(list.list)) {
                items.addAll(list.list);
                adapter.notifyDataSetChanged();
            }
            if (CommonUtils.isCollectionEmpty(items)) {
                showEmptyView(R.string.empty_system_message, R.drawable.ic_empty_system_message);
                mListView.setVisibility(View.GONE);
            } else {
                mListView.setVisibility(View.VISIBLE);
            }
        } else if (url.equals("v2100/assignment/chapterinfo")) {
            CataLogData data = (CataLogData) object;
            boolean isBought = (data.authorization_listen != 0);
            // media_type "2" opens ChapterDetailV2Activity and any other value opens
            // ChapterDetailActivity. A null cataLogInfo opens nothing.
            if(data.cataLogInfo!=null && TextUtils.equals(data.cataLogInfo.media_type,"2")){
                ChapterDetailV2Activity.start(this, data.cataLogInfo.id, Integer.parseInt(data.chapterId), data.cataLogInfo.share_info, isBought, "");

            }else if(data.cataLogInfo!=null){
                ChapterDetailActivity.start(this, data.cataLogInfo.id, Integer.parseInt(data.chapterId), data.cataLogInfo.share_info, isBought, "");

            }
        }
    }

    @Override
    public void onApiMessage(String url, String value) {
        // The empty view appears only when the failed request was the list and nothing is loaded,
        // so an error while paging leaves the existing items on screen.
        if (url.equals("/v2100/inside-message/list") && CommonUtils.isCollectionEmpty(items)) {
            showEmptyView(R.string.empty_system_message, R.drawable.ic_empty_system_message);
            mListView.setVisibility(View.GONE);
        }
    }
}
