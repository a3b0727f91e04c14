package com.norrevex.android.home.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.internal.LinkedTreeMap;
import com.norrevex.android.MTApp;
import com.norrevex.android.R;
import com.norrevex.android.api.model.response.Article;
import com.norrevex.android.api.model.response.BroadcastInfo;
import com.norrevex.android.api.model.response.CataLogData;
import com.norrevex.android.api.model.response.CheckBindWeixinData;
import com.norrevex.android.api.model.response.HomeData;
import com.norrevex.android.api.model.response.WeixinAccessTokenData;
import com.norrevex.android.api.model.response.WeixinUserInfoData;
import com.norrevex.android.category.GoodsCategoriesV2Activity;
import com.norrevex.android.category.WeiKeCategoriesActivity;
import com.norrevex.android.course.ui.ChapterDetailActivity;
import com.norrevex.android.course.ui.ChapterDetailV2Activity;
import com.norrevex.android.course.ui.SystemCourseActivity;
import com.norrevex.android.course.ui.TopicDetailActivity;
import com.norrevex.android.lib.utils.TextViewSwitcher;
import com.norrevex.android.lib.widget.DraweeImageView;
import com.norrevex.android.lib.widget.HorizontalScrollView;
import com.norrevex.android.lib.widget.RefreshLoadMoreListView;
import com.norrevex.android.model.HomeCard;
import com.norrevex.android.model.HomeMenu;
import com.norrevex.android.model.HomeModule;
import com.norrevex.android.model.UserV3;
import com.norrevex.android.model.event.GiftEvent;
import com.norrevex.android.model.event.LoginSuccessEvent;
import com.norrevex.android.lib.widget.BadgeView;
import com.norrevex.android.ui.MainActivity;
import com.norrevex.android.ui.base.BaseActivity;
import com.norrevex.android.ui.base.BaseFragment;
import com.norrevex.android.ui.base.BaseLoginActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiRequest;
import unnamed.ArticleClickListener;
import unnamed.ArticleListAdapter;
import unnamed.ArticleSwitcherClickListener;
import unnamed.CycleLiveClickListener;
import unnamed.DialogUtils2;
import unnamed.FragmentClickListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import unnamed.HomeBannerClickListener;
import unnamed.HomeBroadcastReceiver;
import unnamed.HomeCardRefreshClickListener;
import unnamed.HomeClickListener;
import unnamed.HomeCycleLiveMoreClickListener;
import unnamed.HomeDataUpdateTask;
import unnamed.HomeFragmentClickListener;
import unnamed.HomeMenuAdapter;
import unnamed.HomeMenuItemClickListener;
import unnamed.HomeModuleAdapter;
import unnamed.HomeRefreshTask;
import unnamed.LiveEntryController;
import unnamed.DateUtils;
import unnamed.CommonUtils;
import unnamed.ApiManager;
import unnamed.SubscribeDelayTask;
import unnamed.TabFragmentShowListener;
import unnamed.ToastUtils;
import unnamed.WechatCodeReceiver3;
import com.facebook.drawee.drawable.ScalingUtils;

public class HomeNewFragment extends BaseFragment implements TabFragmentShowListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.img_message)
    public ImageView mImgMessage;

    @BindView(R.id.img_message_right)
    public ImageView mImgMessageRight;

    @BindView(R.id.search_default_word)
    public TextView mSearchDefaultText;

    @BindView(R.id.listview)
    public RefreshLoadMoreListView mListView;

    public BadgeView messageBadge;
    public BadgeView messageRightBadge;
    public Banner bannerView;
    public TextViewSwitcher tickerSwitcher;
    public HomeModuleAdapter moduleAdapter;
    public HomeMenuAdapter menuAdapter;
    public View headerView;
    public List<com.norrevex.android.model.Banner> bannerList;
    public List<Article> articles;
    public Article article;
    public List<HomeMenu> menuList = new ArrayList<>();
    public List<HomeModule> moduleList = new ArrayList<>();
    public IWXAPI wxApi;
    public IWXAPI miniProgramWxApi;
    public String loginRequestAction;
    public boolean tabShown = false;
    public String courseId;
    public String goodsId;
    public String miniProgramUserName;
    public String miniProgramPath;
    public String pendingSubscribeId;
    public boolean wechatReceiverRegistered = false;
    public CataLogData catalogData;
    public BroadcastReceiver wechatReceiver = new WechatCodeReceiver3(this);
    public String searchWord = null;
    public String searchType = null;
    public String searchJumpObject = null;
    public String pendingModuleId;
    public String broadcastId;
    public static LiveEntryController broadcastPlayer;
    public HorizontalScrollView menuScrollView;
    public ImageView giftView;
    public int retryCount = 0;

    public BroadcastReceiver loginReceiver = new HomeBroadcastReceiver(this);

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflateAndBind(inflater, R.layout.home_new_main);
        registerWechatApps();
        initListView();
        initBanner();
        initMenuAdapter();
        loadHomeData(true);
        tabShown = true;

        messageBadge = new BadgeView(getContext(), mImgMessage);
        messageRightBadge = new BadgeView(getContext(), mImgMessageRight);
        return view;
    }

    public final void registerWechatApps() {
        wxApi = WXAPIFactory.createWXAPI(getContext(), "WECHAT_APP_ID_PLACEHOLDER");
        wxApi.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        miniProgramWxApi = WXAPIFactory.createWXAPI(getContext(), "WECHAT_AUTH_APP_ID_PLACEHOLDER");
        miniProgramWxApi.registerApp("WECHAT_AUTH_APP_ID_PLACEHOLDER");
    }

    public final void registerWechatReceiver() {
        if (wechatReceiverRegistered) {
            return;
        }
        getActivity().registerReceiver(wechatReceiver, new IntentFilter("com.norrevex.android.social.get_wechat_code_success_for_home"));
        wechatReceiverRegistered = true;
    }

    public void launchMiniProgram() {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = miniProgramUserName;
        req.path = miniProgramPath;
        req.miniprogramType = 0;
        wxApi.sendReq(req);
    }

    public final void requestBindStatus() {
        request(ApiManager.getInstance().checkBinding(getToken()));
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);

        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.norrevex.android.user_login_success");
            filter.addAction("com.norrevex.android.user_logout_success");
            filter.addAction("com.norrevex.android.network_reconnected");
            filter.addAction("com.norrevex.android.social.wechat_subscribe_success");
            filter.addAction("com.norrevex.android.course.live.start");
            filter.addAction("com.norrevex.android.home.article.scroll");
            getActivity().registerReceiver(loginReceiver, filter);
        } catch (Exception e) {
        }

        doRequest(ApiManager.getInstance().getBroadcastDetailIndex(getAuthHeader()), false);
        if (MTApp.getInstance().isLoggedIn()) {
            requestQuietly(ApiManager.getInstance().checkNewRegisterPackage(getAuthHeader()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            getBaseActivity().refreshBallState();
        } catch (Exception e) {
        }

        if (isLogin2()) {
            request(ApiManager.getInstance().getUnreadMessages(getAuthHeader(), MTApp.getInstance().versionCode));
        } else {
            messageRightBadge.hide();
        }
    }

    public final void unregisterWechatReceiver() {
        try {
            if (wechatReceiverRegistered) {
                getActivity().unregisterReceiver(wechatReceiver);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        try {
            getActivity().unregisterReceiver(loginReceiver);
        } catch (Exception e) {
        }
        unregisterWechatReceiver();
        broadcastPlayer = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginSuccessEvent event) {
        handleLoginEvent(event);

        if (isLogin2()) {
            reloadUserData();
        }

        switch (event.requestCode) {
            case 2:
                startActivity(new Intent(getContext(), SystemMessageActivity.class));
                break;
        }
    }

    public final void reloadUserData() {
        request(ApiManager.getInstance().getUnreadMessages(getAuthHeader(), MTApp.getInstance().versionCode));
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Override
    public void onData(String requestUrl, Object data) {
        super.onData(requestUrl, data);

        handleRegisterCheck(requestUrl, data);
        handleHomeLayout(requestUrl, data);
        handleModuleRandom(requestUrl, data);
        handleWechatResponse(requestUrl, data);
        handleWechatBindCheck(requestUrl, data);

        if (requestUrl.equals("v2100/assignment/chapterinfo")) {
            catalogData = (CataLogData) data;
            boolean isFree;
            if (catalogData.authorization_listen == 0) {
                isFree = false;
            } else {
                isFree = true;
            }

            if (catalogData.cataLogInfo != null && TextUtils.equals(catalogData.cataLogInfo.media_type, "2")) {
                ChapterDetailV2Activity.start(getActivity(), catalogData.cataLogInfo.id,
                        Integer.parseInt(catalogData.chapterId), catalogData.cataLogInfo.share_info,
                        isFree, "");
            } else if (catalogData.cataLogInfo != null) {
                ChapterDetailActivity.start(getActivity(), catalogData.cataLogInfo.id,
                        Integer.parseInt(catalogData.chapterId), catalogData.cataLogInfo.share_info,
                        isFree, "");
            }
        }

        if (requestUrl.equals("/v2100/inside-message/get-unread")) {
            Object countObj = ((LinkedTreeMap) data).get("count");
            String count = countObj instanceof Number ? String.valueOf(((Number) countObj).intValue()) : String.valueOf(countObj);

            if (!TextUtils.equals("null", count) && !TextUtils.equals("0", count)) {
                if (Integer.parseInt(count) > 99) {
                    messageRightBadge.setText("99+");
                } else {
                    messageRightBadge.setText(count);
                }
                messageRightBadge.setBadgePosition(1);
                messageRightBadge.setBadgeCornerRadius(10);
                messageRightBadge.setBadgeMargin(1);
                messageRightBadge.setTextSize(10f);
                messageRightBadge.setBadgeBackgroundColor(Color.parseColor("#FF4140"));
                messageRightBadge.show();
            } else {
                messageRightBadge.hide();
            }
        } else if (requestUrl.equals("v2700/search-default-word/detail")) {
            try {
                LinkedTreeMap info = (LinkedTreeMap) data;
                searchWord = String.valueOf(info.get("name"));
                searchType = String.valueOf(info.get("jump_type"));
                searchJumpObject = String.valueOf(info.get("jump_object"));

                if (TextUtils.isEmpty(searchWord) || TextUtils.isEmpty(searchJumpObject) || TextUtils.isEmpty(searchType)
                        || TextUtils.equals("null", searchWord) || TextUtils.equals("null", searchJumpObject)
                        || TextUtils.equals("null", searchType)) {
                    mSearchDefaultText.setHint(R.string.search);
                    searchWord = "";
                    searchType = "";
                    searchJumpObject = "";
                } else {
                    mSearchDefaultText.setHint(searchWord);
                }
            } catch (Exception e) {
                mSearchDefaultText.setHint(R.string.search);
                searchWord = "";
                searchType = "";
                searchJumpObject = "";
                e.printStackTrace();
            }
        } else if (requestUrl.equals("v2710/broadcast/index-detail")) {
            BroadcastInfo info = (BroadcastInfo) data;

            if (info != null) {
                broadcastHeader.setVisibility(View.VISIBLE);
                broadcastPanel.setVisibility(View.VISIBLE);

                String title = info.title;
                String subTitle = info.subTitle;
                String moduleName = info.broadcastModuleName;
                String coverUrl = info.cover;
                broadcastType = info.type;
                liveUrl = info.liveUrl;
                String indexJumpText = info.indexJumpText;
                broadcastId = info.id;
                goodsId = info.goodsId;
                courseId = info.courseId;

                if (!TextUtils.isEmpty(indexJumpText)) {
                    this.indexJumpText.setText(indexJumpText);
                }

                if (!TextUtils.isEmpty(title)) {
                    broadcastTitleText.setText(title);
                }

                if (!TextUtils.isEmpty(subTitle)) {
                    broadcastSubTitleText.setText(subTitle);
                }

                broadcastCover.setImageURI(TextUtils.isEmpty(coverUrl) ? "res://com.norrevex.android/" + R.drawable.broadcast_item_default_icon : coverUrl);

                broadcastStartTime = DateUtils.parseLong(info.startTimestamp);
                broadcastEndTime = DateUtils.parseLong(info.endTimestamp);
                serverTime = DateUtils.parseLong(info.serverTimestamp);

                if (serverTime > broadcastStartTime && serverTime < broadcastEndTime) {
                    subscribeView.setVisibility(View.GONE);
                    liveView.setVisibility(View.VISIBLE);
                    subscribedView.setVisibility(View.GONE);
                    subscribeCountText.setVisibility(View.GONE);
                    liveBadgeIcon.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(moduleName)) {
                        broadcastModuleGroup.setVisibility(View.VISIBLE);
                        broadcastModuleNameText.setVisibility(View.VISIBLE);
                        broadcastStatusText.setText("示例直播");
                        broadcastModuleNameText.setText(moduleName);
                    }
                } else {
                    liveBadgeIcon.setVisibility(View.GONE);
                    subscribeCountText.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(moduleName)) {
                        if (!TextUtils.isEmpty(info.startTime)) {
                            Date today = new Date(new Date().getTime());
                            Date tomorrow = new Date(new Date().getTime() + 24 * 60 * 60 * 1000);
                            SimpleDateFormat dateSdf = new SimpleDateFormat("yyyy-MM-dd");
                            String todayStr = dateSdf.format(today);
                            String tomorrowStr = dateSdf.format(tomorrow);
                            SimpleDateFormat displaySdf1 = new SimpleDateFormat("MM月dd日 HH:mm");
                            SimpleDateFormat displaySdf2 = new SimpleDateFormat("HH:mm");
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                            try {
                                Date startDate = sdf.parse(info.startTime);
                                String startDateString = dateSdf.format(dateSdf.parse(info.startTime));

                                if (TextUtils.equals(todayStr, startDateString)) {
                                    broadcastStatusText.setText("示例直播" + "·" + "今天" + " " + displaySdf2.format(startDate));
                                } else if (TextUtils.equals(tomorrowStr, startDateString)) {
                                    broadcastStatusText.setText("示例直播" + "·" + "明天" + " " + displaySdf2.format(startDate));
                                } else {
                                    broadcastStatusText.setText("示例直播" + "·" + moduleName);
                                }
                            } catch (ParseException e) {
                                broadcastStatusText.setText("示例直播" + "·" + moduleName);
                            }
                        } else {
                            broadcastStatusText.setText("示例直播" + "·" + moduleName);
                        }
                        broadcastModuleGroup.setVisibility(View.GONE);
                        broadcastModuleNameText.setVisibility(View.GONE);
                    }

                    BroadcastInfo.MessageSubscribeItem subscribe = info.messageSubscribe;

                    if (subscribe != null) {
                        subscribeScene = DateUtils.parseInt(subscribe.scene);
                        subscribeTemplateId = subscribe.templateId;
                        subscribeId = subscribe.messageSubscribeId;

                        if (!TextUtils.isEmpty(subscribe.messageSubscribeCount) && !TextUtils.equals(subscribe.messageSubscribeCount, "0")) {
                            subscribeCountLabel = getString(R.string.auto_translated_rens_subscribe, subscribe.messageSubscribeCount);
                        }

                        if (subscribe != null && TextUtils.equals(subscribe.messageSubscribeStatus, "0")) {
                            if (MTApp.getInstance().dataManager.getLiveSubscribeSet().contains(subscribe.messageSubscribeId)) {
                                showSubscribedState();
                            } else {
                                subscribeView.setVisibility(View.VISIBLE);
                                liveView.setVisibility(View.GONE);
                                subscribedView.setVisibility(View.GONE);
                                subscribeCountText.setText(subscribeCountLabel);
                            }
                        } else if (subscribe != null && TextUtils.equals(subscribe.messageSubscribeStatus, "1")) {
                            showSubscribedState();
                        }
                    }
                }
            } else {
                broadcastHeader.setVisibility(View.GONE);
                broadcastPanel.setVisibility(View.GONE);
            }
        } else if (requestUrl.equals("wechat/message-subscribe/user")) {
            @SuppressWarnings("unchecked")
            Map<String, Object> map = (Map<String, Object>) data;

            if (map != null && TextUtils.equals(String.valueOf(map.get("result")), "true")) {
                MTApp.getInstance().dataManager.addLiveSubscribe(pendingSubscribeId);
                new Handler().postDelayed(new SubscribeDelayTask(this), 600);
                Toast.makeText(getContext(), "已预约，将通过微信客服消息提醒（开课前5分钟）", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getContext(), "预约失败，请稍后再试！", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onErrorCode(String requestUrl, int errorCode) {
        super.onErrorCode(requestUrl, errorCode);
        handleWechatBindError(requestUrl, errorCode);
        if (!isLogin2()) {
            messageBadge.hide();
            giftView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showErrorToast(String requestUrl, String message) {
        if (requestUrl.equals("v5/new-register/check-package")) {
            giftView.setVisibility(View.GONE);
        } else {
            super.showErrorToast(requestUrl, message);
        }
    }

    public static String getPendingSubscribeId(HomeNewFragment fragment) {
        return fragment.pendingSubscribeId;
    }

    public static String getRequestKey(HomeNewFragment fragment) {
        return fragment.getAuthHeader();
    }

    public final void handleRegisterCheck(String requestUrl, Object data) {
        if (requestUrl.equals("v5/new-register/check-package")) {
            giftView.setVisibility(View.VISIBLE);
        }
    }

    public final void handleHomeLayout(String requestUrl, Object data) {
        if (requestUrl.equals("/v2700/app-index/layout")) {
            HomeData home = (HomeData) data;
            mListView.stopRefreshing();
            setBanners(home.banners);

            if (home != null && !CommonUtils.isCollectionEmpty(home.articleList)) {
                article = home.article;
                new Handler().postDelayed(new HomeDataUpdateTask(this, home), 600);
            }

            menuList.clear();
            for (HomeMenu menu : home.menus) {
                menuList.add(menu);
            }

            menuAdapter.notifyDataSetChanged();
            moduleList.clear();
            for (HomeModule module : home.modules) {
                moduleList.add(module);
            }

            moduleAdapter.notifyDataSetChanged();
        }
    }

    public final void handleModuleRandom(String requestUrl, Object data) {
        if (requestUrl.equals("/v2700/app-index/module-random")) {
            mListView.stopRefreshing();
            if (pendingModuleId == null) {
                return;
            }
            @SuppressWarnings("unchecked") List<HomeCard> cards = (List<HomeCard>) data;

            for (HomeModule module : moduleList) {
                if (pendingModuleId.equals(module.id)) {
                    module.cards.clear();
                    module.cards.addAll(cards);
                    break;
                }
            }

            moduleAdapter.notifyDataSetChanged();
            pendingModuleId = null;
        }
    }

    public final void handleWechatResponse(String requestUrl, Object data) {
        if (requestUrl.equals("/sns/oauth2/access_token")) {
            WeixinAccessTokenData token = (WeixinAccessTokenData) data;

            if (CommonUtils.isEmpty(token.access_token)) {
                ToastUtils.showToast(R.string.get_weixin_info_failed);
            } else {
                request(ApiManager.getInstance().getWeixinUserInfo(token.access_token, token.openid));
            }
        } else if (requestUrl.equals("/sns/userinfo")) {
            WeixinUserInfoData info = (WeixinUserInfoData) data;
            request(ApiManager.getInstance().bindWechat(getToken(), info));
        } else if (requestUrl.equals("v4/user/wechat/binding")) {
            requestQuietly(ApiManager.getInstance().getUserInfo(getToken()));
            launchMiniProgram();
        } else if (requestUrl.equals("/v3/user")) {
            UserV3 user = (UserV3) data;
            MTApp.getInstance().user = user;
        }
    }

    public final void handleWechatBindCheck(String requestUrl, Object data) {
        if (requestUrl.equals("/v5/user/binding/check")) {
            CheckBindWeixinData bindData = (CheckBindWeixinData) data;
            if (bindData.isBind()) {
                launchMiniProgram();
            } else {
                requestWechatLogin();
            }
        }
    }

    public final void handleWechatBindError(String requestUrl, int errorCode) {
        if (requestUrl.equals("v4/user/wechat/binding") && errorCode == 1008) {
            DialogUtils2.showTipDialogCancelable(getActivity(), "该微信已绑定其他手机号！\n\n如需解绑，请在示例APP使用该微信登录，在设置-账号安全中，修改绑定手机号，方可重新绑定成功。\n\n如有疑问，请联系客服微信\nexample_service", false);
        }
    }

    public final void loadHomeData(boolean showFullLoading) {
        if (isLogin2()) {
            request(ApiManager.getInstance().getUnreadMessages(getAuthHeader(), MTApp.getInstance().versionCode));
        }

        doRequest(ApiManager.getInstance().getAppIndexLayoutV2700(getAuthHeader(), MTApp.getInstance().versionCode), showFullLoading);
        doRequest(ApiManager.getInstance().getSearchDefaultWord(), false);
        doRequest(ApiManager.getInstance().getBroadcastDetailIndex(getAuthHeader()), false);
    }

    public static void dispatchApiResult(HomeNewFragment fragment, ApiRequest apiRequest, boolean showLoading) {
        fragment.doRequest(apiRequest, showLoading);
    }

    public static void dispatchRequest(HomeNewFragment fragment, ApiRequest apiRequest, boolean showLoading) {
        fragment.doRequest(apiRequest, showLoading);
    }

    public static void dispatchApiResultOnly(HomeNewFragment fragment, ApiRequest apiRequest) {
        fragment.request(apiRequest);
    }

    public final void initBanner() {
        bannerView.getLayoutParams().height = MTApp.getInstance().screenWidth * 300 / 750;

        bannerView.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(final Context context, final Object path, final ImageView imageView) {
                imageView.setImageURI(Uri.parse(((String) path)));
            }

            @Override
            public ImageView createImageView(final Context context) {
                RoundingParams params = new RoundingParams();
                params.setCornersRadius(10f);
                GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(HomeNewFragment.this.getResources());
                GenericDraweeHierarchy hierarchy = builder.build();
                hierarchy.setRoundingParams(params);

                DraweeImageView imageView = new DraweeImageView(context, hierarchy);
                imageView.setScaleType(ScalingUtils.ScaleType.FIT_CENTER);
                return imageView;
            }
        });

        bannerView.setOnBannerListener(new HomeBannerClickListener(this));
    }

    public final void setBanners(List<com.norrevex.android.model.Banner> banners) {
        bannerList = banners;
        List<String> urls = new ArrayList<>();
        for (com.norrevex.android.model.Banner banner : bannerList) {
            urls.add(banner.cover);
        }

        bannerView.setImages(urls);
        bannerView.start();
    }

    public final void initMenuAdapter() {
        menuAdapter = new HomeMenuAdapter(menuList);
        menuScrollView.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(new HomeMenuItemClickListener(this));
    }

    //广播
    public List<Object> pendingList = new ArrayList<>();
    public String broadcastType;
    public String liveUrl;
    public long broadcastStartTime = 0L;
    public long broadcastEndTime = 0L;
    public long serverTime = 0L;
    public int subscribeScene = 0;
    public String subscribeTemplateId;
    public String subscribeId;
    public boolean unusedFlag = false;
    public View broadcastHeader;
    public View broadcastPanel;
    public View liveEntryView;
    public ImageView liveBadgeIcon;
    public SimpleDraweeView broadcastCover;
    public TextView broadcastModuleNameText;
    public TextView broadcastStatusText;
    public View broadcastModuleGroup;
    public TextView broadcastTitleText;
    public TextView broadcastSubTitleText;
    public TextView indexJumpText;
    public View subscribeView;
    public View liveView;
    public View subscribedView;
    public TextView subscribeCountText;
    public String subscribeCountLabel;
    public int unusedCounter = 0;
    public String placeholderText = "";
    @SuppressWarnings("unused")
    public boolean refreshPending = false;

    public final View createHeaderView() {
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_home, null);
        broadcastHeader = headerView.findViewById(R.id.home_broadcast_header);
        broadcastPanel = headerView.findViewById(R.id.broadcast_panel);
        broadcastCover = (SimpleDraweeView) headerView.findViewById(R.id.broadcast_cover);
        liveEntryView = headerView.findViewById(R.id.broadcast_live);
        liveBadgeIcon = (ImageView) headerView.findViewById(R.id.live_playing_icon);
        subscribeView = headerView.findViewById(R.id.broadcast_subscribe);
        liveView = headerView.findViewById(R.id.broadcast_living);
        subscribedView = headerView.findViewById(R.id.broadcast_subscribed);
        subscribeCountText = (TextView) headerView.findViewById(R.id.broadcast_subscribe_count);
        broadcastModuleNameText = (TextView) headerView.findViewById(R.id.broadcast_module_name);
        broadcastStatusText = (TextView) headerView.findViewById(R.id.broadcast_status);
        broadcastModuleGroup = headerView.findViewById(R.id.broadcast_module_group);
        broadcastTitleText = (TextView) headerView.findViewById(R.id.broadcast_title);
        broadcastSubTitleText = (TextView) headerView.findViewById(R.id.broadcast_subtitle);
        indexJumpText = (TextView) headerView.findViewById(R.id.broadcast_index_jump_text);
        bannerView = (Banner) headerView.findViewById(R.id.banner);
        menuScrollView = (HorizontalScrollView) headerView.findViewById(R.id.menu_scrollview);
        giftView = (ImageView) headerView.findViewById(R.id.new_student_gift);
        giftView.setOnClickListener(new FragmentClickListener(this));
        liveEntryView.setOnClickListener(new HomeCycleLiveMoreClickListener(this));
        liveView.setOnClickListener(new HomeFragmentClickListener(this));
        subscribedView.setOnClickListener(new HomeCardRefreshClickListener(this));
        subscribeView.setOnClickListener(new HomeClickListener(this));
        broadcastPanel.setOnClickListener(new CycleLiveClickListener(this));
        return headerView;
    }

    public static void dispatchArticleSwitcher(HomeNewFragment fragment, Article article, List<Article> articles) {
        fragment.showArticleSwitcher(article, articles);
    }

    public static View getLiveView(HomeNewFragment fragment) {
        return fragment.liveView;
    }

    public final void showArticleSwitcher(Article article, List<Article> articles) {
        List<String> titles = new ArrayList<>();

        if (!CommonUtils.isCollectionEmpty(articles)) {
            for (int i = 0; i < articles.size(); i++) {
                titles.add(articles.get(i).title);
            }

            headerView.findViewById(R.id.ticker_layout).setVisibility(View.VISIBLE);
            View indicator = headerView.findViewById(R.id.ticker_indicator);

            if (titles.size() > 1) {
                indicator.setVisibility(View.VISIBLE);
            }

            indicator.setOnClickListener(new ArticleSwitcherClickListener(this));

            tickerSwitcher = (TextViewSwitcher) headerView.findViewById(R.id.ticker_switcher);
            tickerSwitcher.setVisibility(View.VISIBLE);
            tickerSwitcher.reset();
            tickerSwitcher.setOnItemClickListener(new ArticleClickListener(this, articles));
            tickerSwitcher.setAdapter(new ArticleListAdapter(this, articles));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabChangedEvent(MainActivity.TabChange event) {
        if (isLogin2()) {
            String key = "change_tab_" + event.toTab;
            MTApp.getInstance().dataManager.incrementCounter(key);
        }

        if (((event.fromTab == 1) || (event.fromTab == 2))
                && (event.toTab == 0)
                && TextUtils.equals(loginRequestAction, "com.norrevex.android.user_login_success")) {
            onRefresh();
            loginRequestAction = null;
        }
    }

    @Override
    public void onTabFragmentShow() {
        if (tabShown) {
            MobclickAgent.onEvent(getContext(), "n_home_show");
            getBaseActivity().onMTEvent("app-home-show", "Home");
        }
    }

    @Override
    public void onRefresh() {
        loadHomeData(false);
        refreshPending = true;
    }

    public final void initListView() {
        moduleAdapter = new HomeModuleAdapter(getActivity(), moduleList);
        moduleAdapter.addHeaderView(createHeaderView());
        mListView.setAdapter(moduleAdapter);
        mListView.setOnRefreshListener(this);
        mListView.setCanLoadMore(false);
    }

    public static void dispatchCourseEntry(HomeNewFragment fragment, boolean hasSignUp, String jumpTarget, String courseId, String coursePackageLink, String miniProgramName, String miniProgramPath) {
        fragment.openCourseEntry(hasSignUp, jumpTarget, courseId, coursePackageLink, miniProgramName, miniProgramPath);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListItemClick(final HomeModuleAdapter.ModuleCardInfo item) {
        HomeModule module = item.module;
        int mPosition = moduleList.indexOf(module);
        HomeCard card;
        int index;
        int type = item.cardType;

        if (type == 1) {
            switch (module.jumpType) {
                case 0:
                    break;
                case 1:
                    String categoryId = module.jumpExtra;

                    if (categoryId != null && !categoryId.isEmpty()) {
                        categoryId = module.jumpExtra;
                    }

                    Intent v2Intent = new Intent(getActivity(), GoodsCategoriesV2Activity.class);
                    v2Intent.putExtra("categoryId", module.jumpExtra);
                    startActivity(v2Intent);
                    break;
                case 2:
                    SystemCourseActivity.startWeb(getActivity(), module.jumpExtra);
                    break;
                case 3:
                    FreeCoursesActivity.start(getActivity(), module.id, module.name);
                    break;
                case 4:
                    startActivity(new Intent(getActivity(), WeiKeCategoriesActivity.class));
                    break;
                default:
                    ToastUtils.showToast(R.string.app_invokes_function_failed);
                    break;
            }

            if (module.jumpType != 0) {
                List<String> params = new ArrayList<>();
                params.add(module.id);
                params.add(String.valueOf(mPosition));
                ((BaseActivity) getActivity()).uploadEventWithAttributes("app-homemoduletitlebar-clicked", "Home", params);
                List<String> eventParams = new ArrayList<>();
                eventParams.add("ModuleHeader");
                ((BaseActivity) getActivity()).uploadEventWithAttributes("app-home-click", "Home", eventParams);
                Map<String, String> map1 = new HashMap<>();
                map1.put("module_id", module.id);
                MobclickAgent.onEvent(getContext(), "n_homemoduletitlebar_click_id", map1);
                Map<String, String> map2 = new HashMap<>();
                map2.put("position", String.valueOf(mPosition));
                MobclickAgent.onEvent(getContext(), "n_homemoduletitlebar_click_position", map2);
                Map<String, String> map3 = new HashMap<>();
                map3.put("type", "ModuleHeader");
                MobclickAgent.onEvent(getContext(), "n_home_click", map3);
            }
        } else if (type == 2) {
            card = item.card;
            index = module.cards.indexOf(card);
            int mType = card.type;
            int courseId;

            if (mType == 1) {
                courseId = CommonUtils.parseIntSafe(card.extra);
                if (courseId > 0) {
                    TopicDetailActivity.start(getContext(), courseId, card.id);
                }
            } else if (mType == 4) {
                SystemCourseActivity.startWeb(getActivity(), card.extra);
            } else if (mType == 2) {
                ChapterDetailActivity.start(getContext(), card.id);
            } else if (mType == 6) {
                openCourseEntry(card.isSignUp(), card.jumpTarget, card.courseId, card.coursePackageLink, card.miniProgramName, card.miniProgramPath);
            } else if (mType == 3) {
                if (card.isSignUp()) {
                    if (card.coursePackageLink != null && !card.coursePackageLink.isEmpty()) {
                        SystemCourseActivity.startWeb(getActivity(), card.coursePackageLink);
                    } else {
                        courseId = CommonUtils.parseIntSafe(card.courseId);
                        if (courseId > 0) {
                            request(ApiManager.getInstance().getChapterInfo(getAuthHeader(), courseId, MTApp.getInstance().versionCode, "1", "0"));
                        }
                    }
                } else {
                    courseId = CommonUtils.parseIntSafe(card.extra);
                    if (courseId > 0) {
                        SystemCourseActivity.startProduct(getContext(), courseId, "40804eb477c5bbec", card.targetGoodsExtra);
                    }
                }
            } else {
                ToastUtils.showToast(R.string.app_invokes_function_failed);
            }

            List<String> params = new ArrayList<>();
            params.add(String.valueOf(card.type));
            params.add(card.id);
            params.add(String.valueOf(mPosition));
            params.add(String.valueOf(index));
            params.add(card.extra == null || card.extra.isEmpty() ? card.id : card.extra);
            params.add(module.id);
            ((BaseActivity) getActivity()).uploadEventWithAttributes("app-homecard-click", "Home", params);
            List<String> eventParams = new ArrayList<>();
            eventParams.add("Card");
            ((BaseActivity) getActivity()).uploadEventWithAttributes("app-home-click", "Home", eventParams);
            Map<String, String> map1 = new HashMap<>();
            map1.put("object_id", module.id);
            MobclickAgent.onEvent(getContext(), "n_homecard_click_id", map1);
            Map<String, String> map2 = new HashMap<>();
            map2.put("position", String.valueOf(mPosition) + "_" + String.valueOf(index));
            MobclickAgent.onEvent(getContext(), "n_homecard_click_position", map2);
            Map<String, String> map3 = new HashMap<>();
            map3.put("type", "Card");
            MobclickAgent.onEvent(getContext(), "n_home_click", map3);
        } else if (type == 3) {
            pendingModuleId = module.id;
            requestQuietly(ApiManager.getInstance().getModuleRandomV2700(getAuthHeader(), module.id, module.randomCount));
            List<String> params = new ArrayList<>();
            params.add(module.id);
            params.add(String.valueOf(mPosition));
            ((BaseActivity) getActivity()).uploadEventWithAttributes("app-homemodulerandom-clicked", "Home", params);
            List<String> eventParams = new ArrayList<>();
            eventParams.add("ModuleRandom");
            ((BaseActivity) getActivity()).uploadEventWithAttributes("app-home-click", "Home", eventParams);
            Map<String, String> map1 = new HashMap<>();
            map1.put("module_id", module.id);
            MobclickAgent.onEvent(getContext(), "n_homemodulerandom_click_id", map1);
            Map<String, String> map2 = new HashMap<>();
            map2.put("position", String.valueOf(mPosition));
            MobclickAgent.onEvent(getContext(), "n_homemodulerandom_click_position", map2);
            Map<String, String> map3 = new HashMap<>();
            map3.put("type", "ModuleRandom");
            MobclickAgent.onEvent(getContext(), "n_home_click", map3);
        }
    }

    @OnClick(R.id.show_search)
    public void clickSearch() {
        getBaseActivity().onMTEvent("app-search-click", "Home");
        Intent intent = new Intent(getContext(), SearchActivity.class);
        intent.putExtra("search_word", searchWord);
        intent.putExtra("search_type", searchType);
        intent.putExtra("search_jump_object", searchJumpObject);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftEvent(GiftEvent event) {
        if (event.show) {
            giftView.setVisibility(View.VISIBLE);
        } else if (event.hide) {
            giftView.setVisibility(View.GONE);
        }
    }

    public final void handleLoginEvent(LoginSuccessEvent event) {
        if (event.requestCode == 123456) {
            requestBindStatus();
        }
    }

    public final void prepareMiniProgram(String userName, String path) {
        if (CommonUtils.isEmpty(userName)) {
            return;
        }

        miniProgramUserName = userName;
        miniProgramPath = path;

        if (isLogin2()) {
            requestBindStatus();
        } else {
            getBaseLoginActivity().clickWithLogin(123456);
        }
    }

    public void requestWechatLogin() {
        registerWechatReceiver();
        if (!miniProgramWxApi.isWXAppInstalled()) {
            ToastUtils.showToast(R.string.install_weixin_first);
            return;
        }

        try {
            SendAuth.Req req1 = new SendAuth.Req();
            req1.scope = "snsapi_userinfo";
            req1.state = "home_bind_weixin";
            miniProgramWxApi.sendReq(req1);
        } catch (Exception e) {
            ToastUtils.showToast(R.string.launch_wechat_failed);
        }
    }

    public final void openCourseEntry(boolean hasSignUp, String jumpTarget, String courseId, String coursePackageLink, String miniProgramName, String miniProgramPath) {
        if (hasSignUp) {
            if (CommonUtils.isEmpty(jumpTarget)) {
                if (!CommonUtils.isEmpty(coursePackageLink)) {
                    SystemCourseActivity.startWeb(getContext(), coursePackageLink);
                } else {
                    int id = CommonUtils.parseIntSafe(courseId);
                    if (id > 0) {
                        request(ApiManager.getInstance().getChapterInfo(getAuthHeader(), id, MTApp.getInstance().versionCode, "1", "0"));
                    }
                }
            } else {
                SystemCourseActivity.startWeb(getContext(), jumpTarget);
            }
        } else {
            prepareMiniProgram(miniProgramName, miniProgramPath);
        }
    }

    @OnClick(R.id.img_message)
    public void systemMessage() {
        try {
            getBaseActivity().onMTEvent("system-message-click", "Home");
            MobclickAgent.onEvent(getContext(), "system-message-click");
        } catch (Exception e) {
        }

        if (isLogin2()) {
            startActivity(new Intent(getContext(), SystemMessageActivity.class));
        } else {
            getBaseLoginActivity().clickWithLogin(2, "from_message");
        }
    }

    public static void applySubscribedState(HomeNewFragment homeNewFragment) {
        homeNewFragment.showSubscribedState();
    }

    public final void showSubscribedState() {
        subscribeView.setVisibility(View.GONE);
        liveView.setVisibility(View.GONE);
        subscribedView.setVisibility(View.VISIBLE);
        subscribeCountText.setText(subscribeCountLabel);
    }

    public void openNewStudentGift() {
        SystemCourseActivity.startGiftForResult(getActivity());
        getBaseActivity().onMTEvent("click_new_student_gift", "Home");
    }

    public static void dispatchBroadcastEntry(HomeNewFragment fragment) {
        fragment.openBroadcastEntry();
    }

    public static View getBroadcastPanel(HomeNewFragment fragment) {
        return fragment.broadcastPanel;
    }

    public static String getSessionKey(HomeNewFragment fragment) {
        return fragment.getAuthHeader();
    }

    public static String getBroadcastType(HomeNewFragment fragment) {
        return fragment.broadcastType;
    }

    public static String getLiveUrl(HomeNewFragment fragment) {
        return fragment.liveUrl;
    }

    public final void openBroadcastEntry() {
        int goods = CommonUtils.parseIntSafe(goodsId);
        int course = CommonUtils.parseIntSafe(courseId);
        if (TextUtils.equals(broadcastType, "2") && goods > 0 && course > 0) {
            broadcastPlayer = new LiveEntryController(getBaseActivity());
            broadcastPlayer.loadLiveDetail(goods, course);
        } else {
            new Handler().postDelayed(new HomeRefreshTask(this), 600);
        }
    }

    public static String getSubscribeId(HomeNewFragment fragment) {
        return fragment.subscribeId;
    }

    public static String getBroadcastId(HomeNewFragment fragment) {
        return fragment.broadcastId;
    }

    public static Banner getBannerView(HomeNewFragment tempHomeNewFragment) {
        return tempHomeNewFragment.bannerView;
    }

    public static View getSubscribedView(HomeNewFragment fragment) {
        return fragment.subscribedView;
    }

    public static View getLiveEntryView(HomeNewFragment tempHomeNewFragment) {
        return tempHomeNewFragment.liveEntryView;
    }

    public static View getSubscribeView(HomeNewFragment tempHomeNewFragment) {
        return tempHomeNewFragment.subscribeView;
    }

    public static BaseActivity getHostActivity(HomeNewFragment tempHomeNewFragment) {
        return tempHomeNewFragment.getBaseActivity();
    }

    public static List getArticles(HomeNewFragment tempHomeNewFragment) {
        return tempHomeNewFragment.articles;
    }

    public static Article getArticle(HomeNewFragment tempHomeNewFragment) {
        return tempHomeNewFragment.article;
    }

    public static List getBanners(HomeNewFragment tempHomeNewFragment) {
        return tempHomeNewFragment.bannerList;
    }

    public static List getMenus(HomeNewFragment tempHomeNewFragment) {
        return tempHomeNewFragment.menuList;
    }

    public static BaseLoginActivity getLoginActivity(HomeNewFragment tempHomeNewFragment) {
        return tempHomeNewFragment.getBaseLoginActivity();
    }

    public static String setPendingSubscribeId(HomeNewFragment tempHomeNewFragment, String tempString) {
        return tempHomeNewFragment.pendingSubscribeId = tempString;
    }

}
