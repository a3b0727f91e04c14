/*
 * Builds the home tab: a pull-to-refresh list whose header holds a banner carousel, a menu grid
 * and a broadcast strip, above server-defined modules of cards. refreshData fires requests, and
 * every response returns through onData, which passes it to per-path handlers that refill banners,
 * menuList and moduleList and redraw them. Clicks on list items arrive as EventBus events and are
 * routed by item type and jump type to activities, course-info requests or the WeChat mini-program
 * flow, each followed by analytics events. The mini-program flow stores its target, requires
 * login, checks binding, runs WeChat OAuth, token, user-info and bind requests when unbound, and
 * then launches. Receivers registered in onCreate or on demand are unregistered in onDestroy, and
 * a floating gift button added to the activity's content view is removed in onDestroyView.
 */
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
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.internal.LinkedTreeMap;
import com.norrevex.android.MTApp;
import com.norrevex.android.api.model.response.BroadcastInfo;
import com.norrevex.android.api.model.response.CataLogData;
import com.norrevex.android.api.model.response.CheckBindWeixinData;
import com.norrevex.android.api.model.response.HomeDataV2;
import com.norrevex.android.api.model.response.NewListData;
import com.norrevex.android.api.model.response.WeixinAccessTokenData;
import com.norrevex.android.api.model.response.WeixinUserInfoData;
import com.norrevex.android.category.GoodsCategoriesV2Activity;
import com.norrevex.android.category.WeiKeCategoriesActivity;
import com.norrevex.android.course.ui.ChapterDetailActivity;
import com.norrevex.android.course.ui.SystemCourseActivity;
import com.norrevex.android.course.ui.TopicDetailActivity;
import com.youth.banner.Banner;
import com.norrevex.android.lib.widget.DraweeImageView;
import com.norrevex.android.lib.widget.HorizontalScrollView;
import com.norrevex.android.lib.widget.RefreshLoadMoreListView;
import com.norrevex.android.model.HomeCardV2;
import com.norrevex.android.model.HomeMenu;
import com.norrevex.android.model.HomeModuleV2;
import com.norrevex.android.model.R;
import com.norrevex.android.model.UserV3;
import com.norrevex.android.model.event.GiftEvent;
import com.norrevex.android.model.event.LoginSuccessEvent;
import com.norrevex.android.lib.widget.BadgeView;
import com.norrevex.android.ui.MainActivity;
import com.norrevex.android.ui.base.BaseActivity;
import com.norrevex.android.ui.base.BaseFragment;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.NetworkUtils2;
import unnamed.DialogUtils2;
import unnamed.HomeBannerClickListener2;
import unnamed.HomeDataLoadRunnable;
import unnamed.HomeEventReceiver;
import unnamed.HomeFragmentClickListener2;
import unnamed.HomeMenuClickListener;
import unnamed.HomeModuleAdapter2;
import unnamed.HomeScrollListener;
import com.bumptech.glide.Glide;
import unnamed.LiveEntryController;
import unnamed.BroadcastListController;
import unnamed.CommonUtils;
import unnamed.ApiManager;
import unnamed.TabFragmentShowListener;
import unnamed.ToastUtils;
import unnamed.WechatCodeReceiver3;

public class HomeNewFragmentV2 extends BaseFragment implements TabFragmentShowListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set in onAttach by casting the host context to MainActivity, so attaching to any other
     * activity throws ClassCastException.
     */
    public static BaseActivity mainActivity;
    @BindView(R.id.listview)
    RefreshLoadMoreListView mListView;
    /**
     * Handed to the adapter at construction; onLayoutLoaded clears and refills this same instance
     * before notifyDataSetChanged, so it must never be reassigned.
     */
    List<HomeModuleV2> moduleList = new ArrayList<>();
    /**
     * Filled from the layout response and drawn by renderMenus; it is empty until that response
     * arrives.
     */
    List<HomeMenu> menuList = new ArrayList<>();
    HomeModuleAdapter2 adapter;
    boolean viewCreated = false;
    @BindView(R.id.img_message)
    ImageView mImgMessage;
    @BindView(R.id.img_message_right)
    ImageView mImgMessageRight;
    private List<com.norrevex.android.model.Banner> banners;
    private Banner bannerView;
    FlexboxLayout menuLayout;
    HorizontalScrollView menuScrollView;
    CataLogData catalogData;
    View giftView;
    ImageView giftIcon;
    @BindView(R.id.search_default_text)
    TextView mSearchDefaultText;
    /**
     * These three are null until the default-search-word response, after which they hold either
     * three real values or three empty strings; clickSearch forwards them as extras either way.
     */
    String searchWord = null;
    String searchType = null;
    String searchJumpObject = null;
    long lastLoadTime = 0;
    BadgeView messageBadge;
    BadgeView messageRightBadge;
    private long lastRefreshTime = 0;
    private long lastResumeTime = 0;
    private boolean pendingRefresh = false;
    View broadcastView;
    /**
     * Replaced only when a broadcast response carries a non-empty list, so an empty response
     * leaves the previous value in place.
     */
    NewListData<BroadcastInfo> broadcastList = null;

    /**
     * Registered in onCreate for five app actions and unregistered in onDestroy.
     */
    BroadcastReceiver loginReceiver = new HomeEventReceiver(this);
    /**
     * Compared against the login-success action in onTabChangedEvent and cleared after the refresh
     * it triggers.
     */
    public String pendingAction;
    private String receivedAction;

    List<Object> pendingList = new ArrayList<>();

    boolean hasShown = false;
    /**
     * True when the latest login came from request code 11; it decides whether the package-check
     * result opens the gift page or shows a toast.
     */
    boolean giftMenuLogin;
    /**
     * wxApi is used only to launch the mini program, while wxMiniProgramApi sends the OAuth
     * request; each is registered with its own app id in initWechatApis.
     */
    IWXAPI wxApi;
    /**
     * Guards wechatReceiver so that registerWechatReceiver registers it at most once and
     * unregisterWechatReceiver acts only after registration.
     */
    private boolean receiverRegistered = false;
    private BroadcastReceiver wechatReceiver = new WechatCodeReceiver3(this);
    IWXAPI wxMiniProgramApi ;


    /**
     * Stored by requestMiniProgram so that launchMiniProgram can still use them after the
     * asynchronous login, binding and OAuth steps have finished.
     */
    String miniProgramUserName;
    String miniProgramPath;
    public static LiveEntryController sharedHelper;

    /**
     * These static accessors let helper classes outside this class read or set its private fields.
     */
    public static List<com.norrevex.android.model.Banner> getBannerList(HomeNewFragmentV2 fragment) {
        return fragment.banners;
    }

    public static Banner getBannerView(HomeNewFragmentV2 fragment) {
        return fragment.bannerView;
    }

    public static void setPendingParam(HomeNewFragmentV2 fragment, String reserved) {
        fragment.receivedAction = reserved;
    }

    /**
     * Any exception from unregistering, such as a missing activity, is swallowed.
     */
    private void unregisterWechatReceiver() {
        try {
            if (receiverRegistered)
                getActivity().unregisterReceiver(wechatReceiver);
        } catch (Exception e) {

        }
    }

    /**
     * The code receiver is registered before the install check, so it is already listening once
     * the OAuth request goes out. The scope asks for user-info permission, and the state tag marks
     * the request as coming from this home flow.
     */
    public void startWechatBind() {
        registerWechatReceiver();
        if (!wxMiniProgramApi.isWXAppInstalled()) {
            ToastUtils.showToast(R.string.error_no_weixin);
            return;
        }
        try {
            // send oauth request
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "home_bind_weixin";
            wxMiniProgramApi.sendReq(req);
        } catch (Exception e) {
            ToastUtils.showToast(R.string.please_retry);
        }
    }

    /**
     * Before the search-word response arrives, all three extras are null.
     */
    @OnClick(R.id.search_layout)
    public void clickSearch() {
        getBaseActivity().onMTEvent("app-search-click", "Home");
        Intent intent = new Intent(getContext(), SearchActivity.class);
        intent.putExtra("search_word", searchWord);
        intent.putExtra("search_type", searchType);
        intent.putExtra("search_jump_object", searchJumpObject);
        startActivity(intent);
    }


    /**
     * Uses the name and path stored by requestMiniProgram and always targets the release build of
     * the mini program.
     */
    public void launchMiniProgram() {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = miniProgramUserName; // 填小程序原始id
        req.path = miniProgramPath;                  ////拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        wxApi.sendReq(req);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mainActivity = (MainActivity) context;
    }

    /**
     * initListView must run before initBanner, because createHeaderView (called from initListView)
     * is what assigns bannerView. On first creation menuList is still empty, so renderMenus
     * returns before it touches menuLayout.
     */
    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflateAndBind(inflater, R.layout.fragment_home_new_v2);
        initWechatApis();
        renderMenus();
        initListView();
        initBanner();
        showGiftView();
        refreshData(true);
        viewCreated = true;
        messageBadge = new BadgeView(getContext(), mImgMessage);
        messageRightBadge = new BadgeView(getContext(), mImgMessageRight);

        MobclickAgent.onEvent(getContext(), "n_home_show");
        getBaseActivity().onMTEvent("app-home-show", "Home");
        return view;
    }

    /**
     * Creates two separate API instances, each registered with its own app id.
     */
    private void initWechatApis() {
        wxApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        wxMiniProgramApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_BIND_APP_ID");
        wxMiniProgramApi .registerApp("YOUR_WECHAT_BIND_APP_ID");
    }

    /**
     * Despite its name, this only requests the unread message count.
     */
    private void loadHomeData() {
        request(ApiManager.getInstance().getUnreadMessages(getAuthHeader(), MTApp.getInstance().versionCode));
    }


    /**
     * Failures while registering the receiver are ignored. For a logged-in user, a quiet package
     * check runs here; onCheckPackageResult handles success and showErrorToast handles failure.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.norrevex.android.user_login_success");
            filter.addAction("com.norrevex.android.user_logout_success");
            filter.addAction("com.norrevex.android.network_reconnected");
            filter.addAction("com.norrevex.android.social.wechat_subscribe_success");
            filter.addAction("com.norrevex.android.course.live.start");
            getActivity().registerReceiver(loginReceiver, filter);
        } catch (Exception e) {

        }
        //自动检测新人礼包
        if (MTApp.getInstance().isLoggedIn()) {
            requestQuietly(ApiManager.getInstance().checkNewRegisterPackage(getAuthHeader()));
        }
    }

    /**
     * show takes priority over hide, and an event with neither flag leaves the visibility
     * unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftEvent(GiftEvent e) {
        if (e.show) {
            giftView.setVisibility(View.VISIBLE);
        } else if (e.hide) {
            giftView.setVisibility(View.GONE);
        }
    }

    /**
     * The gift button sits in the activity's content view, outside this fragment's view, so it has
     * to be detached here or it stays on screen after the view is destroyed.
     */
    @Override
    public void onDestroyView() {
        if (giftView != null && giftView.getParent() != null) {
            ((ViewGroup) giftView.getParent()).removeView(giftView);
        }
        super.onDestroyView();
    }

    /**
     * Unregistering the login receiver can fail silently. The WeChat receiver is unregistered only
     * if it was registered, and the shared static helper is cleared.
     */
    @Override
    public void onDestroy() {
        try {
            getActivity().unregisterReceiver(loginReceiver);
        } catch (Exception e) {

        }
        unregisterWechatReceiver();
        sharedHelper = null;

        super.onDestroy();
    }

    @Override
    public boolean needEventBus() {
        return true;
    }


    /**
     * Item type 1 is a module header, type 2 a card and type 4 a module label. moduleIndex is -1
     * when the module is not in moduleList, and that -1 is reported in analytics as is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListItemClick(HomeModuleAdapter2.HomeItem item) {
        HomeModuleV2 module = item.module;
        int moduleIndex = moduleList.indexOf(module);
        if (item.type == 1) {
            // Headers with jump type NONE do nothing; an unknown jump type shows the update-app
            // toast but is still logged below.
            if (module.jumpType != HomeModuleV2.HOME_MODULE_JUMPTYPE.NONE)
                switch (module.jumpType) {
                    case HomeModuleV2.HOME_MODULE_JUMPTYPE.CATEGORIES:
                        Intent intent = new Intent(getActivity(), GoodsCategoriesV2Activity.class);
                        intent.putExtra("categoryId", module.jumpExtra);
                        startActivity(intent);
                        break;
                    case HomeModuleV2.HOME_MODULE_JUMPTYPE.URL:
                        SystemCourseActivity.startWeb(getActivity(), module.jumpExtra);
                        break;
                    case HomeModuleV2.HOME_MODULE_JUMPTYPE.FREEGOODS:
                        FreeCoursesActivity.start(getActivity(), module.id, module.name);
                        break;
                    case HomeModuleV2.HOME_MODULE_JUMPTYPE.SPECIAL_EVENT:
                        Intent i = new Intent(getActivity(), WeiKeCategoriesActivity.class);
                        startActivity(i);
                        break;
                    default:
                        ToastUtils.showToast(R.string.please_update_app);
                        break;

                }
            // Analytics are sent to both the app's own event upload and the MobclickAgent
            // counters, and only for headers that have a jump type.
            if (module.jumpType != HomeModuleV2.HOME_MODULE_JUMPTYPE.NONE) {
                List<String> values = new ArrayList<>();
                values.add(module.id);
                values.add(String.valueOf(moduleIndex));
                ((BaseActivity) getActivity()).uploadEventWithAttributes("app-homemoduletitlebar-clicked", "Home", values);
                //            种子首页统计
                List<String> params = new ArrayList<>();
                params.add("ModuleHeader");
                ((BaseActivity) getActivity()).uploadEventWithAttributes("app-home-click", "Home", params);
                //      友盟统计
                Map<String, String> map = new HashMap<String, String>();
                map.put("module_id", module.id);
                MobclickAgent.onEvent(getContext(), "n_homemoduletitlebar_click_id", map);
                Map<String, String> map2 = new HashMap<String, String>();
                map2.put("position", String.valueOf(moduleIndex));
                MobclickAgent.onEvent(getContext(), "n_homemoduletitlebar_click_position", map2);
                Map<String, String> map3 = new HashMap<String, String>();
                map3.put("type", "ModuleHeader");
                MobclickAgent.onEvent(getContext(), "n_home_click", map3);
            }

        } else if (item.type == 2) {
            HomeCardV2 card = item.card;
            // cardIndex is -1 if the card is not in the module's card list.
            int cardIndex = module.cards.indexOf(card);
            switch (card.type) {
                case HomeCardV2.HOME_CARD_TYPE.VIDEO:
                    ChapterDetailActivity.start(getContext(), card.id);
                    break;
                case HomeCardV2.HOME_CARD_TYPE.POST:
                    // The card extra is read as a course id, and only a positive parsed id opens
                    // the topic.
                    int courseId = CommonUtils.parseIntSafe(card.extra);
                    if (courseId > 0) {
                        TopicDetailActivity.start(getContext(), courseId, card.id);
                    }
                    break;
                case HomeCardV2.HOME_CARD_TYPE.URL:
                    SystemCourseActivity.startWeb(getActivity(), card.extra);
                    break;
                // Type 6 passes an empty alertTip, so a sign-up card without a jumpTarget falls
                // through to the chapter-info request in openCourseOrWeb.
                case 6:
                    openCourseOrWeb(card.isSignUp(), card.jumpTarget, card.courseId, "", card.miniProgramName,
                            card.miniProgramPath);
                    break;
                // Sign-up goods request chapter info, and the response opens ChapterDetailActivity
                // in onData; other goods open the product page, using the extra as the product id.
                case HomeCardV2.HOME_CARD_TYPE.GOODS:
                    if (card.isSignUp()) {
                        int signUpCourseId = CommonUtils.parseIntSafe(card.courseId);
                        if (signUpCourseId > 0) {
                            request(ApiManager.getInstance().getChapterInfo(getAuthHeader(), signUpCourseId, MTApp.getInstance
                                    ().versionCode, "1", "0"));
                        }
                    } else {
                        int productIdSignUp = CommonUtils.parseIntSafe(card.extra);
                        if (productIdSignUp > 0) {
                            SystemCourseActivity.startProduct(getContext(), productIdSignUp, "40804eb477c5bbec", "");
                        }
                    }
                    break;
                default:
                    ToastUtils.showToast(R.string.please_update_app);

            }
            // This block is logged for every card type, unknown ones included. The fifth value
            // falls back to the card id when extra is null or empty; for example, extra "" with id
            // "42" logs "42".
            List<String> values = new ArrayList<>();
            values.add(String.valueOf(card.type));
            values.add(card.id);
            values.add(String.valueOf(moduleIndex));
            values.add(String.valueOf(cardIndex));
            values.add(card.extra != null && !card.extra.isEmpty() ? card.extra : card.id);
            values.add(module.id);
            ((BaseActivity) getActivity()).uploadEventWithAttributes("app-homecard-click", "Home", values);
            //            种子首页统计
            List<String> params = new ArrayList<>();
            params.add("Card");
            ((BaseActivity) getActivity()).uploadEventWithAttributes("app-home-click", "Home", params);
            //      友盟统计
            Map<String, String> map = new HashMap<String, String>();
            map.put("object_id", module.id);
            MobclickAgent.onEvent(getContext(), "n_homecard_click_id", map);

            Map map2 = new HashMap<String, String>();
            // Combines both indexes; for example, module 2 and card 3 give "2_3".
            map2.put("position", String.valueOf(moduleIndex) + "_" + String.valueOf(cardIndex));
            MobclickAgent.onEvent(getContext(), "n_homecard_click_position", map2);
            Map<String, String> map3 = new HashMap<String, String>();
            map3.put("type", "Card");
            MobclickAgent.onEvent(getContext(), "n_home_click", map3);

        } else if (item.type == 4) {
            HomeModuleV2 labelModule = item.module;
            // Label jump types are 4 for a web page, 1 for sign-up or mini program, and 3 for a
            // product or course; any other value shows the update-app toast.
            int jumpType = CommonUtils.parseIntSafe(module.label_jump_type);
            switch (jumpType) {
                case 4:
                    SystemCourseActivity.startWeb(getActivity(), labelModule.label_jump_object);
                    break;
                case 1:
                    // Only the exact string "1" counts as sign-up.
                    boolean isSignUp = "1".equals(labelModule.label_sign_up);
                    openCourseOrWeb(isSignUp, labelModule.label_jump_object, labelModule.label_course_id, "", "", "");
                    break;
                case 3:
                    if ("1".equals(labelModule.label_sign_up)) {
                        int signUpCourseId = CommonUtils.parseIntSafe(labelModule.label_course_id);
                        if (signUpCourseId > 0) {
                            request(ApiManager.getInstance().getChapterInfo(getAuthHeader(), signUpCourseId, MTApp.getInstance
                                    ().versionCode, "1", "0"));
                        }
                    } else {
                        int productIdSignUp = CommonUtils.parseIntSafe(labelModule.label_jump_object);
                        if (productIdSignUp > 0) {
                            SystemCourseActivity.startProduct(getContext(), productIdSignUp, "40804eb477c5bbec", "");
                        }
                    }
                    break;
                default:
                    ToastUtils.showToast(R.string.please_update_app);
                    break;

            }
            // Logged whenever label_jump_type is non-empty, including unknown types that only
            // showed the toast.
            if (!TextUtils.isEmpty(module.label_jump_type)) {
                List<String> values = new ArrayList<>();
                values.add(module.id);
                values.add(String.valueOf(moduleIndex));
                ((BaseActivity) getActivity()).uploadEventWithAttributes("app-homemoduletitlebar-clicked", "Home", values);
                //            种子首页统计
                List<String> params = new ArrayList<>();
                params.add("ModuleLabel");
                ((BaseActivity) getActivity()).uploadEventWithAttributes("app-home-click", "Home", params);
                //      友盟统计
                Map<String, String> map = new HashMap<String, String>();
                map.put("module_id", module.id);
                MobclickAgent.onEvent(getContext(), "n_homemoduletitlebar_click_id", map);
                Map<String, String> map2 = new HashMap<String, String>();
                map2.put("position", String.valueOf(moduleIndex));
                MobclickAgent.onEvent(getContext(), "n_homemoduletitlebar_click_position", map2);
                Map<String, String> map3 = new HashMap<String, String>();
                map3.put("type", "ModuleLabel");
                MobclickAgent.onEvent(getContext(), "n_home_click", map3);
            }
        }

    }


    /**
     * The request code tells which entry point started the login: 123456 resumes the mini-program
     * flow, 11 is the gift menu, and 12 is the message entry from systemMessage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginSuccessEvent e) {
        handleLoginSuccess(e);
        if (isLogin2()) {
            loadHomeData();
        }
        // 检测新人礼包；从新人礼包菜单（11）登录时，有礼包打开礼包页，没有则提示
        giftMenuLogin = e.requestCode == 11;
        requestQuietly(ApiManager.getInstance().checkNewRegisterPackage(getAuthHeader()));

        if (e.requestCode == 12) {
            startActivity(new Intent(getContext(), SystemMessageActivity.class));
        }
    }

    /**
     * Runs on pull-to-refresh and from onTabChangedEvent after a login; the spinner stops when the
     * layout response reaches onLayoutLoaded.
     */
    @Override
    public void onRefresh() {
        refreshData(false);
        pendingRefresh = true;
    }

    /**
     * Re-fetches the unread count on every resume while logged in, and otherwise hides the badge.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isLogin2()) {
            //      检查是否有未读消息
            request(ApiManager.getInstance().getUnreadMessages(getAuthHeader(),
                    MTApp.getInstance().versionCode));
        } else
            messageRightBadge.hide();
    }

    /**
     * The counter key is built from the target tab; for example, a switch to tab 2 increments
     * "change_tab_2".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabChangedEvent(MainActivity.TabChange e) {
        if (isLogin2()) {
            String tab = "change_tab_"+e.toTab;
            MTApp.getInstance().dataManager.incrementCounter(tab);
        }
//        处理登录成功后 跳到首页，并且立即刷新
        if ((e.fromTab == 1 || e.fromTab == 2) && e.toTab == 0 &&
                TextUtils.equals(pendingAction, "com.norrevex.android.user_login_success")) {
            onRefresh();
            pendingAction = null;
        }

    }



    /**
     * Sends the binding-check request with the user token; onWeixinBindCheck handles the
     * binding-check response.
     */
    private void loadUserInfo() {
        request(ApiManager.getInstance().checkBinding(getToken()));
    }


    @Override
    public void onTabFragmentShow() {
    }


    public void onNewStudentGiftClick() {
        SystemCourseActivity.startGiftForResult(getActivity());
        getBaseActivity().onMTEvent("click_new_student_gift", "Home");
    }

    /**
     * The banner height is 40% of the screen width minus 30dp. For example, on a 1080 px screen
     * where dp2px returns 90, w is 990 and the height is 396.
     */
    private void initBanner() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int w = dm.widthPixels - NetworkUtils2.dp2px(getContext(), 30);
        bannerView.getLayoutParams().height = (int) ((w) * 0.4);
        bannerView.setImageLoader(new ImageLoader() {
            @Override

            public void displayImage(Context context, Object path, ImageView imageView) {
                // Each banner entry is a cover URL string produced by setBanners.
                String realPath = (String) path;
                Uri uri = Uri.parse(realPath);
                Glide.with(getContext()).load(realPath).into(imageView);
            }

            @Override
            public ImageView createImageView(Context context) {
                return new DraweeImageView(context);
            }
        });
        bannerView.setOnBannerListener(new HomeBannerClickListener2(this));
    }

    /**
     * A new controller is built each time over the current broadcastView and broadcastList.
     */
    public void showBroadcastDialog() {
        BroadcastListController controller = new BroadcastListController(getContext(), getBaseActivity(), broadcastView,
                broadcastList);
        controller.initView();
    }

    /**
     * Analytics failures are ignored. A logged-out user is sent to login with code 12, and
     * onLoginSuccess then opens the message screen.
     */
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
            getBaseLoginActivity().clickWithLogin(12, "from_message");
        }
    }



    /**
     * The button is added to the activity's content frame at the bottom right using the tab bar
     * margins. Failures are only printed, and in that case giftView may stay null.
     */
    public void showGiftView() {
        try {
            int marginRight = getResources().getDimensionPixelSize(R.dimen.tabbar_margin_right);
            int marginBottom = getResources().getDimensionPixelSize(R.dimen.tabbar_margin_bottom);
            FrameLayout main = getActivity().findViewById(android.R.id.content);


            giftView = getLayoutInflater().inflate(R.layout.view_float_gift_button, null);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
            params.bottomMargin = marginBottom;
            params.rightMargin = marginRight;
            main.addView(giftView, params);
            giftIcon = giftView.findViewById(R.id.iv_icon);

            giftIcon.setImageResource(R.drawable.receive_gift);
            giftView.setOnClickListener(new HomeFragmentClickListener2(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This is the only place bannerView, menuScrollView, menuLayout and broadcastView are
     * assigned.
     */
    private View createHeaderView() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View view = layoutInflater.inflate(R.layout.home_new_header_v2, null);
        broadcastView = view.findViewById(R.id.broadcast_layout_root);

        bannerView = (Banner) view.findViewById(R.id.banner);
        menuScrollView = (HorizontalScrollView) view.findViewById(R.id.menu_scroll_view);

        menuLayout = (FlexboxLayout) view.findViewById(R.id.menu_flexbox_layout);

        return view;
    }

    /**
     * Rebuilds the menu grid from scratch. Each item's width comes from integer division of the
     * screen width by the menu count, and the share is doubled when there are more than five
     * menus.
     */
    private void renderMenus() {
        if (CommonUtils.isCollectionEmpty(menuList)) {
            return;
        }
        // For example, 1080 / 4 gives 270 each; with six menus, 1080 / 6 = 180, doubled to 360.
        int w = MTApp.getInstance().screenWidth / menuList.size();
        if (menuList.size() > 5) {
            int h = MTApp.getInstance().screenWidth / menuList.size();
            w = h * 2;
        }
        menuLayout.removeAllViews();
        for (int i = 0; i < menuList.size(); i++) {
            HomeMenu menu = menuList.get(i);
            // Null entries are skipped but still count toward the width and the index i.
            if (menu == null) {
                continue;
            }
            View item = LayoutInflater.from(getContext()).inflate(R.layout.home_freebie_card_v6, null);
            LinearLayout root = (LinearLayout) item.findViewById(R.id.root_layout);

            ViewGroup.LayoutParams params = root.getLayoutParams();
            params.width = w;
            root.setLayoutParams(params);

            SimpleDraweeView iconView = (SimpleDraweeView) root.findViewById(R.id.iconView);

            iconView.setImageURI(menu.icon);

            LinearLayout.LayoutParams bodyParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // With more than five menus, the first five titles get an extra 15dp bottom margin.
            if (menuList.size() > 5 && i <= 4) {
                bodyParams.setMargins(0, NetworkUtils2.dp2px(getContext(), 7), 0, NetworkUtils2.dp2px(getContext(), 15));
            } else {
                bodyParams.setMargins(0, NetworkUtils2.dp2px(getContext(), 7), 0, 0);
            }
            TextView textView = (TextView) root.findViewById(R.id.title_view);
            String name = menu.name;
            if (name == null)
                name = "";
            textView.setText(name);
            textView.setLayoutParams(bodyParams);

            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setGravity(Gravity.CENTER);
            // A view that still has a parent cannot be added to another ViewGroup (Android throws
            // IllegalStateException), so the title and root are detached before they are
            // re-nested.
            if (textView != null) {
                ViewGroup parent = (ViewGroup) textView.getParent();
                if (parent != null)
                    parent.removeView(textView);
            }
            if (root != null) {
                ViewGroup parent = (ViewGroup) root.getParent();
                if (parent != null)
                    parent.removeView(root);
            }
            linearLayout.addView(textView);
            root.addView(linearLayout);
            // The click listener receives the original list index, nulls included.
            bindMenuClick(root, menu, i);
            menuLayout.addView(root);

        }
    }


    /**
     * Load-more is turned off, leaving pull-to-refresh as the only list gesture.
     */
    private void initListView() {
        adapter = new HomeModuleAdapter2(getActivity(), moduleList);
        adapter.addHeaderView(createHeaderView());
        mListView.setAdapter(adapter);
        mListView.setOnScrollListener(new HomeScrollListener(this));
        mListView.setOnRefreshListener(this);
        mListView.setCanLoadMore(false);
    }

    private void registerWechatReceiver() {
        if (receiverRegistered)
            return;
        Context context = getActivity();
        context.registerReceiver(wechatReceiver, new IntentFilter("com.norrevex.android.social.get_wechat_code_success_for_home"));
        receiverRegistered = true;
    }

    /**
     * Chains the OAuth steps: an access token leads to a user-info request, user info leads to the
     * bind request, and a successful bind refreshes the user and launches the mini program. The
     * "/v3/user" response is stored as the app's global user.
     */
    private void onWechatApiResult(String api, Object data) {
        if (api.equals("/sns/oauth2/access_token")) {
            WeixinAccessTokenData result = (WeixinAccessTokenData) data;
            // An empty token stops the chain with an error toast.
            if (CommonUtils.isEmpty(result.access_token)) {
                ToastUtils.showToast(R.string.error_wechat_invalid);
                return;
            }
            request(ApiManager.getInstance().getWeixinUserInfo(result.access_token, result.openid));
        } else if (api.equals("/sns/userinfo")) {
            WeixinUserInfoData result = (WeixinUserInfoData) data;
            request(ApiManager.getInstance().bindWechat(getToken(), result));
        }else if (api.equals("v4/user/wechat/binding")) {
            requestQuietly(ApiManager.getInstance().getUserInfo(getToken()));
            //绑定成功 回掉 拉起小程序
            launchMiniProgram();
        }else  if (api.equals("/v3/user")) {
            UserV3 user = (UserV3) data;
            MTApp.getInstance().user = user;
            return;
        }
    }

    /**
     * A successful check means a package is available, so the button is shown and the global flag
     * is set; the no-package case is handled in showErrorToast.
     */
    private void onCheckPackageResult(String api, Object data) {
        if (api.equals("v5/new-register/check-package")) {
            giftView.setVisibility(View.VISIBLE);
            MTApp.getInstance().newUserGiftPending = true;
            if (giftMenuLogin) {
                SystemCourseActivity.startGiftForResult(getActivity());
            }
        }
    }

    /**
     * Refreshing stops before the null check, so the spinner ends even when the body is null.
     * Banners, menus and modules are then replaced in that order.
     */
    private void onLayoutLoaded(String api, Object data) {
        if (api.equals("/v2720/app-index/layout")) {
            HomeDataV2 homeData = (HomeDataV2) data;
            mListView.stopRefreshing();
            if (homeData == null)
                return;

            setBanners(homeData.banners);
            menuList.clear();
            for (HomeMenu course : homeData.menus) {
                menuList.add(course);
            }
            renderMenus();

            moduleList.clear();
            for (HomeModuleV2 course : homeData.modules) {
                moduleList.add(course);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Every response goes to each helper, and each helper ignores paths that are not its own, so
     * their order does not matter.
     */
    @Override
    public void onData(String api, Object data) {
        super.onData(api, data);
        onCheckPackageResult(api, data);
        onLayoutLoaded(api, data);
        onWechatApiResult(api, data);
        onWeixinBindCheck(api, data);

        // A non-zero authorization_listen becomes true. The chapter id string is parsed with
        // Integer.parseInt, and the screen opens only when cataLogInfo is present.
        if (api.equals("v2100/assignment/chapterinfo")) {
            catalogData = (CataLogData) data;
            boolean authList =catalogData.authorization_listen==0?false:true;
            if (catalogData.cataLogInfo != null)
                ChapterDetailActivity.start(getActivity(),catalogData.cataLogInfo.id,Integer.parseInt(catalogData.chapterId),catalogData.cataLogInfo.share_info,authList,"");
        }

        //        获取消息未读数量
        if (api.equals("/v2100/inside-message/get-unread")) {
            // Gson parses JSON numbers in a LinkedTreeMap as Double, so intValue turns 5.0 into
            // "5". A missing count becomes "null", which hides the badge, and a count above 99,
            // such as 150, shows "99+".
            Object countObj = ((LinkedTreeMap) data).get("count");
            String count = countObj instanceof Number ? String.valueOf(((Number) countObj).intValue()) : String.valueOf(countObj);
            if (TextUtils.equals("null", count) || TextUtils.equals("0", count)) {
                messageRightBadge.hide();
            } else {

                if (Integer.parseInt(count) > 99) {
                    messageRightBadge.setText("99+");
                } else
                    messageRightBadge.setText(count);
                messageRightBadge.setBadgePosition(1);
                messageRightBadge.setBadgeCornerRadius(10);
                messageRightBadge.setBadgeMargin(1);
                messageRightBadge.setTextSize(10);
                messageRightBadge.setBadgeBackgroundColor(Color.parseColor("#FF4140"));
                messageRightBadge.show();
            }
        } else if (api.equals("v2700/search-default-word/detail")) {
            try {
                LinkedTreeMap treeMap = (LinkedTreeMap) data;
                // String.valueOf turns a missing key into the text "null", which is why the checks
                // below compare against "null".
                searchWord = String.valueOf(treeMap.get("name"));
                searchType = String.valueOf(treeMap.get("jump_type"));
                searchJumpObject = String.valueOf(treeMap.get("jump_object"));

                //            设置 默认搜索词
                if (TextUtils.isEmpty(searchWord) || TextUtils.isEmpty(searchJumpObject) || TextUtils.isEmpty(searchType) ||
                        TextUtils.equals("null", searchWord) || TextUtils.equals("null", searchJumpObject) || TextUtils.equals
                        ("null", searchType)) {
                    mSearchDefaultText.setHint(R.string.hint_new_search);
                    searchWord = "";
                    searchType = "";
                    searchJumpObject = "";
                } else
                    mSearchDefaultText.setHint(searchWord);
            } catch (Exception e) {
                mSearchDefaultText.setHint(R.string.hint_new_search);
                searchWord = "";
                searchType = "";
                searchJumpObject = "";
                e.printStackTrace();
            }
        } else if (api.equals("v2710/broadcast/index-detail-more")) {
            // A non-empty list is stored, its controller is built, and the strip is shown; a null
            // or empty list hides the strip.
            NewListData newListData = (NewListData) data;
            if (newListData != null && newListData.list != null && newListData.list.size() > 0) {
                broadcastList = newListData;
                showBroadcastDialog();
                broadcastView.setVisibility(View.VISIBLE);
            } else {
                broadcastView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Any error code while logged out hides the left badge and shows the gift button.
     */
    @Override
    public void onErrorCode(String api, int errorCode) {
        super.onErrorCode(api, errorCode);
        onBindError(api, errorCode);
        if (!isLogin2()) {

            messageBadge.hide();
            giftView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An error from the package check means no package: the button is hidden and the flag cleared,
     * with a toast only when the login came from the gift menu. All other APIs fall through to the
     * base toast.
     */
    @Override
    public void showErrorToast(String api, String errorStr) {
        if (api.equals("v5/new-register/check-package")) {
            giftView.setVisibility(View.GONE);
            MTApp.getInstance().newUserGiftPending = false;
            if (giftMenuLogin) {
                ToastUtils.showToast(R.string.no_regiter_package_toast);
            }
            return;
        }
        super.showErrorToast(api, errorStr);
    }

    /**
     * A failure to attach the listener is only logged.
     */
    private void bindMenuClick(View view, final HomeMenu menu, final int position) {
        try {
            view.setOnClickListener(new HomeMenuClickListener(this, menu, position));
        } catch (Exception e) {
            Log.e("HorizontalViewListener", e.getMessage());
        }

    }

    /**
     * A new Handler binds to the calling thread's looper, so the runnable runs on that thread 500
     * ms after the three requests are sent.
     */
    private void refreshData(boolean check) {
        if (isLogin2()) {
            //      检查是否有未读消息
            doRequest(ApiManager.getInstance().getUnreadMessages(getAuthHeader(),
                    MTApp.getInstance().versionCode), false);
        }

        doRequest(ApiManager.getInstance().getAppIndexLayoutV2720(getAuthHeader(),
                MTApp.getInstance().versionCode), false);
        doRequest(ApiManager.getInstance().getSearchDefaultWord(), false);

        new Handler().postDelayed(new HomeDataLoadRunnable(this), 500);
    }

    /**
     * Only the cover URLs go to the carousel, while the field keeps the full objects that
     * getBannerList exposes.
     */
    private void setBanners(List<com.norrevex.android.model.Banner> banners1) {
        this.banners = banners1;
        List<String> banners = new ArrayList<>();
        for (com.norrevex.android.model.Banner banner : this.banners) {
            banners.add(banner.cover);
        }
        bannerView.setImages(banners);
        bannerView.start();
    }

    /**
     * 123456 is the request code that requestMiniProgram passes to login, so a completed login
     * resumes the flow at the binding check.
     */
    private void handleLoginSuccess(LoginSuccessEvent e) {
        if (e.requestCode == 123456)
            loadUserInfo();
    }

    /**
     * A bound account launches the mini program directly; an unbound one starts WeChat OAuth.
     */
    private void onWeixinBindCheck(String api, Object data) {
        if (api.equals("/v5/user/binding/check")) {
            CheckBindWeixinData result = (CheckBindWeixinData) data;
            if (result.isBind()) {
                launchMiniProgram();
            } else {//未绑定
                startWechatBind();
            }
            return;
        }
    }

    /**
     * Error code 1008 from the bind request shows a tip dialog saying this WeChat account is
     * already bound to another phone number; other codes get no special handling here.
     */
    private void onBindError(String api, int errorCode) {
        if (api.equals("v4/user/wechat/binding")) {
            if (errorCode == 1008) {
                DialogUtils2.showTipDialogCancelable(getActivity(), "该微信已绑定其他手机号！\n\n如需解绑，请在示例APP使用该微信登录，在设置-账号安全中，修改绑定手机号，方可重新绑定成功。\n\n如有疑问，请联系客服微信\nexample_service", false);
                return;
            }
        }
    }

    //    检查是否需要登录
    private void requestMiniProgram(String userName, String path) {
        if (CommonUtils.isEmpty(userName)) {
            return;
        }
        miniProgramUserName = userName;
        miniProgramPath = path;
        if (isLogin2()) {
            loadUserInfo();
        } else {
            getBaseLoginActivity().clickWithLogin(123456);
        }
    }

    /**
     * Precedence is: not sign-up goes to the mini program; sign-up with a jumpTarget opens that
     * web page; otherwise a non-empty alertTip opens the web page; otherwise a positive course id
     * requests chapter info.
     */
    private void openCourseOrWeb(boolean isSignUp, String jumpTarget, String courseId, String alertTip, String miniProgramName,
                                String miniProgramPath) {
        if (isSignUp) {//直跳报名课程
            if (CommonUtils.isEmpty(jumpTarget)) {
                if (!CommonUtils.isEmpty(alertTip)) {
                    SystemCourseActivity.startWeb(getContext(), alertTip);
                } else {
                    int id = CommonUtils.parseIntSafe(courseId);
                    if (id > 0) {
                        request(ApiManager.getInstance().getChapterInfo(getAuthHeader(),
                                id, MTApp.getInstance().versionCode, "1", "0"));
                    }
                }
            } else {
                SystemCourseActivity.startWeb(getContext(), jumpTarget);
            }
        } else {
            requestMiniProgram(miniProgramName, miniProgramPath);
        }
    }


    /**
     * A static entry point that lets code outside this class call the private routing method.
     */
    public static void openCourseOrWeb(HomeNewFragmentV2 fragment, boolean isSignUp, String jumpTarget, String courseId,
                                       String alertTip, String miniProgramName, String miniProgramPath) {
        fragment.openCourseOrWeb(isSignUp, jumpTarget, courseId, alertTip, miniProgramName, miniProgramPath);
    }
}
