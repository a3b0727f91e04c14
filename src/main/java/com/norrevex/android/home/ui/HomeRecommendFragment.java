/*
 * Home screen built from a vertical, pull-to-refresh list of modules whose header holds a banner
 * carousel and a horizontal menu strip. The layout response fills the shared `modules` and `menus`
 * lists in place, and the adapters read those lists, so notifying the adapters is enough to
 * redraw. Item, module and card clicks arrive as EventBus events on the main thread; each opens a
 * detail screen and logs to both the app's event upload and `MobclickAgent`. Every network
 * response is routed by its `apiTag` through `onData` and `onErrorCode`. Mini-program cards run a
 * chain of steps: login if needed, a binding check, WeChat authorization and binding if unbound,
 * and finally the mini-program launch.
 */
package com.norrevex.android.home.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.norrevex.android.MTApp;
import com.norrevex.android.R;
import com.norrevex.android.api.model.response.CataLogData;
import com.norrevex.android.api.model.response.CheckBindWeixinData;
import com.norrevex.android.api.model.response.HomeData;
import com.norrevex.android.api.model.response.WeixinAccessTokenData;
import com.norrevex.android.api.model.response.WeixinUserInfoData;
import com.norrevex.android.category.GoodsCategoriesActivity;
import com.norrevex.android.category.WeiKeCategoriesActivity;
import com.norrevex.android.course.ui.ChapterDetailActivity;
import com.norrevex.android.course.ui.SystemCourseActivity;
import com.norrevex.android.course.ui.TopicDetailActivity;
import com.norrevex.android.lib.widget.DraweeImageView;
import com.norrevex.android.model.HomeActivityCourse;
import com.norrevex.android.model.HomeCard;
import com.norrevex.android.model.HomeMenu;
import com.norrevex.android.model.HomeModule;
import com.norrevex.android.model.Product;
import com.norrevex.android.model.UserV3;
import com.norrevex.android.model.event.GiftEvent;
import com.norrevex.android.model.event.LoginSuccessEvent;
import com.norrevex.android.ui.base.BaseActivity;
import com.norrevex.android.ui.base.BaseFragment;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiManager;
import unnamed.AnalyticsEvents;
import unnamed.CommonUtils;
import unnamed.DialogUtils2;
import unnamed.HomeBannerClickListener3;
import unnamed.HomeCourseAdapter;
import unnamed.HomeMenuAdapter;
import unnamed.HomeMenuClickListener2;
import unnamed.HomeModuleAdapter;
import unnamed.NetworkReconnectReceiver;
import unnamed.NetworkUtils2;
import unnamed.ToastUtils;
import unnamed.WechatCodeReceiver3;

public class HomeRecommendFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Both bound views are assigned by the generated `HomeRecommendFragment_ViewBinding` during
     * `inflateAndBind` and cleared on unbind.
     */
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_home)
    public RecyclerView mHomeModuleRecyclerView;

    /**
     * Created with the same `modules` list instance that `onData` refills, so both always refer to
     * one list.
     */
    public HomeModuleAdapter moduleAdapter;
    public HomeMenuAdapter menuAdapter;
    public List<HomeModule> modules = new ArrayList<>();
    public List<HomeMenu> menus = new ArrayList<>();

    /**
     * Last chapter-info response, kept after the chapter screen is opened from it.
     */
    public CataLogData catalogData;

    public Banner bannerView;
    public RecyclerView recyclerView;
    /**
     * Set by `showBanners`, in the same order as the image URLs handed to the carousel.
     */
    public List<com.norrevex.android.model.Banner> banners;

    /**
     * Registered in `onCreate` for the network-reconnected action and unregistered in `onDestroy`.
     */
    public BroadcastReceiver networkReceiver = new NetworkReconnectReceiver(this);

    /**
     * One-shot flag that `showErrorToast` reads for the new-register package check: it allows one
     * toast and then resets to false.
     */
    public boolean showRegisterToast = false;

    public static HomeRecommendFragment newInstance() {
        return new HomeRecommendFragment();
    }

    @Override
    public View createView(LayoutInflater inflater) {
        // Binding must come first because the swipe layout and list fields are null until
        // `inflateAndBind` assigns them.
        View rootView = inflateAndBind(inflater, R.layout.fragment_home_recommend);
        initWeixinApi();

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(Color.parseColor("#63d7a6"));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mHomeModuleRecyclerView.setLayoutManager(layoutManager);
        moduleAdapter = new HomeModuleAdapter(getActivity(), modules);

        // `createHeaderView` assigns `bannerView` and `recyclerView`, so it must run before
        // `initBanner` and `initMenuList`, which both use those fields.
        moduleAdapter.addHeaderView(createHeaderView());
        mHomeModuleRecyclerView.setAdapter(moduleAdapter);

        initBanner();
        initMenuList();
        // Skipped when offline; the user-info response requested in `onCreate` also calls this
        // method, so the layout can be requested twice.
        requestDataIfConnected();
        return rootView;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.norrevex.android.network_reconnected");
        // Registered against the activity, so the receiver outlives the view and is only removed
        // in `onDestroy`.
        getActivity().registerReceiver(networkReceiver, intentFilter);

        // Its `/v3/user` response stores the user and then re-requests the home layout (see
        // `onData`).
        requestQuietly(ApiManager.getInstance().getUserInfo(getToken()));
    }

    @Override
    public void onDestroy() {
        try {
            // Any exception from unregistering, such as a receiver that was never registered, is
            // swallowed so that `super.onDestroy()` still runs.
            getActivity().unregisterReceiver(networkReceiver);
        } catch (Exception ex) {

        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Safe to call when nothing was registered, because the method checks
        // `wechatReceiverRegistered` first.
        unregisterWechatCodeReceiver();
        super.onDestroyView();
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftEvent(GiftEvent event) {
        // Reacts only to gift events that request a check and neither show nor hide anything; the
        // package check then runs silently for logged-in users.
        if (!event.show && !event.hide && event.check) {
            refreshIfLoggedIn();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginSuccessEvent event) {
        // For logins with request code 11 by users not flagged as new registrations, the package
        // check runs with its error toast enabled.
        if (event.requestCode == 11 &&
                !getBaseLoginActivity().mIsNewRegisterUser) {
            checkNewRegister(true);
        }
        // Runs for every login, so a login started by `openMiniProgramWithLogin` (code 123456)
        // resumes the mini-program flow.
        handleLoginSuccess(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemActivityClick(HomeActivityCourse activityCourse) {
        // 只有当前页面显示时，才接收此响应
        if (!getUserVisibleHint()) {
            return;
        }

        // `activityJumpData` is read as a URL, a topic id or a product id depending on the type;
        // any other type opens nothing but is still tracked below.
        if (activityCourse.activityType == HomeActivityCourse.ACTIVITY_TYPE_WEB_LINK) {
            String url = activityCourse.activityJumpData;
            SystemCourseActivity.startWeb(getActivity(), url);
        } else if (activityCourse.activityType == HomeActivityCourse.ACTIVITY_TYPE_TOPIC) {
            TopicDetailActivity.start(getContext(), Integer.valueOf(activityCourse.activityJumpData));
        } else if (activityCourse.activityType == HomeActivityCourse.ACTIVITY_TYPE_PRODUCT) {
            // A non-numeric id parses to a value that is not positive, and then no product screen
            // opens.
            int productId = CommonUtils.parseIntSafe(activityCourse.activityJumpData);
            if (productId > 0) {
                SystemCourseActivity.startProduct(getContext(), productId, "ab7c8d1c06100373");
            }
        }

        AnalyticsEvents.trackHomeActivity(getContext(), activityCourse.id);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemProductClick(HomeCourseAdapter.ProductPosition position) {
        // 只有当前页面显示时，才接收此响应
        if (!getUserVisibleHint()) {
            return;
        }

        // Only events with position 1 are handled; the `Product` overload below handles bare
        // products.
        if (position.position != 1) {
            return;
        }

        final Product product = position.product;
        getBaseActivity().startProductOrCourseActivity(product, "40804eb477c5bbec");

        AnalyticsEvents.trackHomeProduct(getContext(), product.productId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModuleClick(HomeModuleAdapter.ModuleCardInfo cardInfo) {
        final HomeModule module = cardInfo.module;
        // `indexOf` gives -1 when the module is no longer in the list, for example after a refresh
        // replaced it, and -1 is then logged as the position.
        int moduleIndex = modules.indexOf(module);
        HomeCard card;

        // Card type 1 is the module header, 2 is a single card and 3 is the random-refresh action,
        // matching the analytics labels sent in each branch.
        if (cardInfo.cardType == 1) {
            switch (module.jumpType) {
                case HomeModule.HOME_MODULE_JUMPTYPE.NONE:
                    break;
                case HomeModule.HOME_MODULE_JUMPTYPE.URL:
                    SystemCourseActivity.startWeb(getActivity(), module.jumpExtra);
                    break;
                case HomeModule.HOME_MODULE_JUMPTYPE.FREEGOODS:
                    FreeCoursesActivity.start(getActivity(), module.id, module.name);
                    break;
                case HomeModule.HOME_MODULE_JUMPTYPE.CATEGORIES:
                    // An empty or missing `jumpExtra` is passed as null, so the categories screen
                    // opens with no preset category.
                    String categoryId = null;
                    if (module.jumpExtra != null && !module.jumpExtra.isEmpty()) {
                        categoryId = module.jumpExtra;
                    }

                    GoodsCategoriesActivity.startWithCategoryId(getContext(), categoryId);
                    break;
                case HomeModule.HOME_MODULE_JUMPTYPE.SPECIAL_EVENT:
                    startActivity(new Intent(getActivity(), WeiKeCategoriesActivity.class));
                    break;
                default:
                    ToastUtils.showToast(R.string.app_upgrade_tip);
            }

            // Analytics are skipped only for `NONE`; unknown jump types still log after showing
            // the upgrade toast.
            if (module.jumpType != HomeModule.HOME_MODULE_JUMPTYPE.NONE) {
                List<String> keys = new ArrayList<>();
                keys.add(module.id);
                keys.add(String.valueOf(moduleIndex));
                ((BaseActivity) getActivity()).uploadEventWithAttributes("app-homemoduletitlebar-clicked", "Home", keys);

                List<String> appAnalyticsKeys = new ArrayList<>();
                appAnalyticsKeys.add("ModuleHeader");
                ((BaseActivity) getActivity()).uploadEventWithAttributes("app-home-click", "Home", appAnalyticsKeys);

                Map<String, String> umMap = new HashMap<>();
                umMap.put("module_id", module.id);
                MobclickAgent.onEvent(getContext(), "n_homemoduletitlebar_click_id", umMap);

                Map<String, String> umPositionMap = new HashMap<>();
                umPositionMap.put("position", String.valueOf(moduleIndex));
                MobclickAgent.onEvent(getContext(), "n_homemoduletitlebar_click_position", umPositionMap);

                Map<String, String> umTypeMap = new HashMap<>();
                umTypeMap.put("type", "ModuleHeader");
                MobclickAgent.onEvent(getContext(), "n_home_click", umTypeMap);

            }

        } else if (cardInfo.cardType == 2) {
            card = cardInfo.card;
            // Position of the card inside its module; combined with `moduleIndex` it forms the
            // "module_card" position string.
            int cardIndex = module.cards.indexOf(card);

            switch (card.type) {
                case HomeCard.HOME_CARD_TYPE.POST: {
                    int topicId = CommonUtils.parseIntSafe(card.extra);
                    if (topicId > 0) {
                        TopicDetailActivity.start(getContext(), topicId, card.id);
                    }
                }
                break;
                case HomeCard.HOME_CARD_TYPE.VIDEO:
                    ChapterDetailActivity.start(getContext(), card.id);
                    break;
                case HomeCard.HOME_CARD_TYPE.URL:
                    SystemCourseActivity.startWeb(getActivity(), card.extra);
                    break;
                // Mini-program card; the name and path are stored and launched only after the
                // login and binding chain finishes.
                case 6:
                    openMiniProgramWithLogin(card.miniProgramName, card.miniProgramPath);
                    break;
                case HomeCard.HOME_CARD_TYPE.GOODS:
                    // Signed-up users go to the package link when one exists, otherwise to the
                    // chapter-info request; the chapter screen opens from `onData`. Other users go
                    // to the product page.
                    if (card.isSignUp()) {
                        if (card.coursePackageLink != null && !card.coursePackageLink.isEmpty()) {
                            SystemCourseActivity.startWeb(getActivity(), card.coursePackageLink);
                        } else {
                            int courseId = CommonUtils.parseIntSafe(card.courseId);
                            if (courseId > 0) {
                                // The response returns under the `v2100/assignment/chapterinfo`
                                // tag and is handled in `onData`.
                                request(ApiManager.getInstance().getChapterInfo(getAuthHeader(),courseId, MTApp.getInstance().versionCode, "1","0"));
                            }
                        }
                    } else {
                        int itemProductId = CommonUtils.parseIntSafe(card.extra);
                        if (itemProductId > 0) {
                            SystemCourseActivity.startProduct(getContext(), itemProductId, "40804eb477c5bbec", card.targetGoodsExtra);
                        }
                    }

                    break;
                default:
                    ToastUtils.showToast(R.string.app_upgrade_tip);
                    break;
            }

            // Attribute order is card type, card id, module index, card index, then `extra` (or
            // the card id again when `extra` is empty), then the module id. It is sent for every
            // card type, including unsupported ones.
            List<String> keys = new ArrayList<>();
            keys.add(String.valueOf(card.type));
            keys.add(card.id);
            keys.add(String.valueOf(moduleIndex));
            keys.add(String.valueOf(cardIndex));

            if (card.extra != null && !card.extra.isEmpty()) {
                keys.add(card.extra);
            } else {
                keys.add(card.id);
            }

            keys.add(module.id);

            ((BaseActivity) getActivity()).uploadEventWithAttributes("app-homecard-click", "Home", keys);

            List<String> appAnalyticsKeys = new ArrayList<>();
            appAnalyticsKeys.add("Card");
            ((BaseActivity) getActivity()).uploadEventWithAttributes("app-home-click", "Home", appAnalyticsKeys);

            Map<String, String> umIdMap = new HashMap<>();
            umIdMap.put("object_id", module.id);
            MobclickAgent.onEvent(getContext(), "n_homecard_click_id", umIdMap);

            Map<String, String> umPositionMap = new HashMap<>();
            // For example, the first card of the third module is logged as "2_0".
            umPositionMap.put("position", String.valueOf(moduleIndex) + "_" + String.valueOf(cardIndex));
            MobclickAgent.onEvent(getContext(), "n_homecard_click_position", umPositionMap);

            Map<String, String> umTypeMap = new HashMap<>();
            umTypeMap.put("type", "Card");
            MobclickAgent.onEvent(getContext(), "n_home_click", umTypeMap);

        } else if (cardInfo.cardType == 3) {
            // Remembered so that the random-cards response, which carries no module id, can be
            // matched back to this module in `onData`.
            pendingModuleId = module.id;
            requestQuietly(ApiManager.getInstance().getModuleRandom(getAuthHeader(), module.id, module.randomCount));

            List<String> keys = new ArrayList<>();
            keys.add(module.id);
            keys.add(String.valueOf(moduleIndex));
            ((BaseActivity) getActivity()).uploadEventWithAttributes("app-homemodulerandom-clicked", "Home", keys);

            List<String> appAnalyticsKeys = new ArrayList<>();
            appAnalyticsKeys.add("ModuleRandom");
            ((BaseActivity) getActivity()).uploadEventWithAttributes("app-home-click", "Home", appAnalyticsKeys);

            Map<String, String> umIdMap = new HashMap<>();
            umIdMap.put("module_id", module.id);
            MobclickAgent.onEvent(getContext(), "n_homemodulerandom_click_id", umIdMap);

            Map<String, String> umPositionMap = new HashMap<>();
            umPositionMap.put("position", String.valueOf(moduleIndex));
            MobclickAgent.onEvent(getContext(), "n_homemodulerandom_click_position", umPositionMap);

            Map<String, String> umTypeMap = new HashMap<>();
            umTypeMap.put("type", "ModuleRandom");
            MobclickAgent.onEvent(getContext(), "n_home_click", umTypeMap);

        }
    }

    @Override
    public void onRefresh() {
        // Reloads the full layout quietly; on a layout error `onErrorCode` stops the refresh
        // spinner.
        requestQuietly(ApiManager.getInstance().getAppIndexLayout(getAuthHeader(), MTApp.getInstance().versionCode));
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onEvent(getContext(), "n_home_show");
        getBaseActivity().onMTEvent("app-home-show", "Home");
    }

    public final View createHeaderView() {
        // Inflated without a parent because the adapter adds it as a header row.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_home_recommend_header, null);
        bannerView = view.findViewById(R.id.banner_view);
        recyclerView = view.findViewById(R.id.rv_menus);
        return view;
    }

    public final void initMenuList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        menuAdapter = new HomeMenuAdapter(menus);
        recyclerView.setAdapter(menuAdapter);
        // The listener receives this fragment, so taps on menu items are handled with access to
        // its state.
        menuAdapter.setOnItemClickListener(new HomeMenuClickListener2(this));
    }

    public final void initBanner() {
        // Keeps a 750:300 aspect ratio against the screen width using integer math; for example,
        // width 1080 gives 1080*300/750 = 432 px.
        int height = MTApp.getInstance().screenWidth * 300 / 750;
        this.bannerView.getLayoutParams().height = height;

        this.bannerView.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object obj, ImageView imageView) {
                // The carousel's image objects are the cover URL strings built in `showBanners`,
                // so the cast to String holds.
                imageView.setImageURI(Uri.parse((String) obj));
            }

            @Override
            public ImageView createImageView(Context context) {
                return new DraweeImageView(context);
            }
        });
        bannerView.setOnBannerListener(new HomeBannerClickListener3(this));
    }

    public final void requestDataIfConnected() {
        // When offline no request is made and the lists keep their current contents.
        if (NetworkUtils2.isNetworkAvailable(getContext())) {
            request(ApiManager.getInstance().getAppIndexLayout(
                    getAuthHeader(), MTApp.getInstance().versionCode));
        }
    }

    /**
     * Replaces the stored banner list and restarts the carousel with one cover URL per banner, in
     * the same order.
     */
    public final void showBanners(List<com.norrevex.android.model.Banner> banners) {
        this.banners = banners;

        List<String> images = new ArrayList<>();
        for (com.norrevex.android.model.Banner banner : this.banners) {
            images.add(banner.cover);
        }

        bannerView.setImages(images);
        bannerView.start();
    }

    public final void checkNewRegister(boolean showToast) {
        showRegisterToast = showToast;
        // The outcome is seen only through `showErrorToast` for `v5/new-register/check-package`,
        // which honours the flag set just above.
        requestQuietly(ApiManager.getInstance().checkNewRegisterPackage(getAuthHeader()));
    }

    public final void refreshIfLoggedIn() {
        if (MTApp.getInstance().isLoggedIn()) {
            checkNewRegister(false);
        }
    }

    @Override
    public void onData(String apiTag, Object data) {
        // The account and binding handlers run for every tag first; `/v3/user` is therefore
        // handled both there and in the branch below.
        super.onData(apiTag, data);

        handleAccountResponse(apiTag, data);
        handleBindCheck(apiTag, data);

        if (apiTag.equals("/v1160/app-index/layout")) {
            HomeData homeData = (HomeData) data;

            showBanners(homeData.banners);

            // Clearing and refilling the existing lists, instead of assigning new ones, keeps them
            // the same instances the adapters already hold.
            menus.clear();
            for (HomeMenu module : homeData.menus) {
                menus.add(module);
            }
            menuAdapter.notifyDataSetChanged();

            modules.clear();
            for (HomeModule module : homeData.modules) {
                modules.add(module);
            }
            moduleAdapter.notifyDataSetChanged();
        } else if (apiTag.equals("/v1160/app-index/module-random")) {
            // No module is waiting, for example because a response already arrived, so the cards
            // are ignored.
            if (pendingModuleId == null) {
                return;
            }
            List<HomeCard> cards = (List<HomeCard>) data;
            for (HomeModule module : modules) {
                if (pendingModuleId.equals(module.id)) {
                    // Only the first module with the matching id is updated; the module's card
                    // list is replaced in place.
                    module.cards.clear();
                    module.cards.addAll(cards);
                    break;
                }
            }
            moduleAdapter.notifyDataSetChanged();
            pendingModuleId = null;
        } else if (apiTag.equals("/v3/user")) {
            UserV3 user = (UserV3) data;
            MTApp.getInstance().user = user;
            MTApp.getInstance().user.getDataFromV3(user);
            // 获取用户信息后，再刷新首页数据
            requestDataIfConnected();
        }else if(apiTag.equals("v2100/assignment/chapterinfo")){
            catalogData= (CataLogData) data;
            // Any non-zero `authorization_listen` value counts as true.
            boolean authorization_listen_bool = catalogData.authorization_listen == 0 ? false : true;
            if (catalogData.cataLogInfo != null) {
                // `chapterId` is parsed with `Integer.parseInt`, so it must be a numeric string.
                ChapterDetailActivity.start(getActivity(),catalogData.cataLogInfo.id,
                        Integer.parseInt(catalogData.chapterId),catalogData.cataLogInfo.share_info,
                        authorization_listen_bool,"");
            }
        }
    }

    @Override
    public void onErrorCode(String apiTag, int errorCode) {
        // Only layout failures stop the refresh spinner; other tags go straight to the binding
        // error check.
        if (apiTag.equals("/v1160/app-index/layout")) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        handleBindError(apiTag, errorCode);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemProductClick(Product product) {
        if(!getUserVisibleHint()){
            return;
        }

        // Handles products posted without a position wrapper, with the same visibility guard and
        // source tag as the positioned overload.
        getBaseActivity().startProductOrCourseActivity(product, "40804eb477c5bbec");
        AnalyticsEvents.trackHomeProduct(getContext(), product.productId);
    }

    @Override
    public void showErrorToast(String api, String detail) {
        // Package-check failures show a toast only when the flag allows it, and at most once per
        // flag set. Binding failures show no default toast because `handleBindError` reports them.
        // All other errors use the base toast.
        if (api.equals("v5/new-register/check-package")) {
            if (showRegisterToast) {
                ToastUtils.showToast(R.string.no_regiter_package_toast);
                showRegisterToast = false;
            }
        } else if (api.equals("v4/user/wechat/binding")) {
            // binding errors show no default toast
        } else {
            super.showErrorToast(api, detail);
        }
    }


    /**
     * Registered only while a WeChat authorization is in progress (see `startWeixinBind`) and
     * removed in `onDestroyView`.
     */
    public BroadcastReceiver wechatCodeReceiver = new WechatCodeReceiver3(this);

    public IWXAPI wxApi;
    public IWXAPI wxAuthApi;

    /**
     * Two separate clients are created: `wxApi` launches mini programs and `wxAuthApi` sends
     * authorization requests.
     */
    public final void initWeixinApi() {
        wxApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        wxAuthApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_AUTH_APP_ID");
        wxAuthApi.registerApp("YOUR_WECHAT_AUTH_APP_ID");
    }

    /**
     * Guards against registering the receiver twice. It is cleared before unregistering, so it
     * reads false even if unregistering throws.
     */
    public boolean wechatReceiverRegistered = false;

    public final void registerWechatCodeReceiver() {
        if (wechatReceiverRegistered) {
            return;
        }
        getActivity().registerReceiver(wechatCodeReceiver, new IntentFilter("com.norrevex.android.social.get_wechat_code_success_for_home"));
        wechatReceiverRegistered = true;
    }

    public final void unregisterWechatCodeReceiver() {
        try {
            if (wechatReceiverRegistered) {
                wechatReceiverRegistered = false;
                getActivity().unregisterReceiver(wechatCodeReceiver);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Uses the name and path stored by `openMiniProgramWithLogin`, so that method must have run
     * first; it always opens the release build.
     */
    public void launchMiniProgram() {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = miniProgramUserName;
        req.path = miniProgramPath;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        wxApi.sendReq(req);
    }

    public void startWeixinBind() {
        // Registered before the install check, so the receiver stays registered even when WeChat
        // is missing, until `onDestroyView`.
        registerWechatCodeReceiver();

        if (!wxAuthApi.isWXAppInstalled()) {
            ToastUtils.showToast(R.string.home_no_weixin_tip);
            return;
        }

        SendAuth.Req req = new SendAuth.Req();
        // The `snsapi_userinfo` scope is what allows the later `/sns/userinfo` lookup; the state
        // string marks the request as coming from the home bind flow.
        req.scope = "snsapi_userinfo";
        req.state = "home_bind_weixin";

        wxAuthApi.sendReq(req);
    }

    /**
     * Module id waiting for a random-cards response; null when nothing is pending.
     */
    public String pendingModuleId;
    public String miniProgramUserName;
    public String miniProgramPath;

    public final void openMiniProgramWithLogin(String miniProgramId, String miniProgramPath) {
        // Cards without a mini-program name are ignored and no fields change.
        if (CommonUtils.isEmpty(miniProgramId)) {
            return;
        }

        this.miniProgramUserName = miniProgramId;
        this.miniProgramPath = miniProgramPath;

        // A logged-in user goes straight to the binding check. Otherwise login starts with code
        // 123456, and `handleLoginSuccess` resumes from that same code.
        if (isLogin2()) {
            requestHomeLayout();
        } else {
            getBaseLoginActivity().clickWithLogin(123456);
        }
    }

    /**
     * Despite its name, this requests the WeChat binding status; the result is handled in
     * `handleBindCheck`.
     */
    public final void requestHomeLayout() {
        request(ApiManager.getInstance().checkBinding(getToken()));
    }

    /**
     * Drives the bind chain: an access token leads to a user-info lookup, which leads to the bind
     * request; a successful bind refreshes the user and launches the mini program. An empty token
     * stops the chain with a toast.
     */
    public final void handleAccountResponse(String apiTag, Object data) {
        // 获取微信请求令牌
        if (apiTag.equals("/sns/oauth2/access_token")) {
            WeixinAccessTokenData info = (WeixinAccessTokenData) data;
            if (CommonUtils.isEmpty(info.access_token)) {
                ToastUtils.showToast(R.string.weixin_auth_invalid_tip);
                return;
            }

            // 切到微信的方法拉用户信息
            request(ApiManager.getInstance().getWeixinUserInfo(info.access_token, info.openid));
        } else if (apiTag.equals("/sns/userinfo")) {
            final WeixinUserInfoData userInfo = (WeixinUserInfoData) data;
            request(ApiManager.getInstance().bindWechat(getToken(), userInfo));
        } else if (apiTag.equals("v4/user/wechat/binding")) {
            requestQuietly(ApiManager.getInstance().getUserInfo(getToken()));
            launchMiniProgram();
        } else if (apiTag.equals("/v3/user")) {
            UserV3 userData = (UserV3) data;
            MTApp.getInstance().user = userData;
        }
    }

    public final void handleBindCheck(String apiTag, Object data) {
        if (apiTag.equals("/v5/user/binding/check")) {
            CheckBindWeixinData result = (CheckBindWeixinData) data;
            // Already bound users go straight to the mini program; unbound users are sent to
            // WeChat authorization first.
            if (result.isBind()) {
                launchMiniProgram();
            } else {
                startWeixinBind();
            }
        }
    }

    public final void handleBindError(String apiTag, int errorCode) {
        if (apiTag.equals("v4/user/wechat/binding")) {
            // Only error 1008 shows a dialog; other binding error codes show nothing here, because
            // `showErrorToast` also suppresses the default toast for this API.
            if (errorCode == 1008) {
                DialogUtils2.showTipDialogCancelable(getActivity(),
                        "\u8be5\u5fae\u4fe1\u5df2\u7ed1\u5b9a\u5176\u4ed6\u624b\u673a\u53f7\uff01\n\n\u5982\u9700\u89e3\u7ed1\uff0c\u8bf7\u5728\u793a\u4f8bAPP\u4f7f\u7528\u8be5\u5fae\u4fe1\u767b\u5f55\uff0c\u5728\u8bbe\u7f6e-\u8d26\u53f7\u5b89\u5168\u4e2d\uff0c\u4fee\u6539\u7ed1\u5b9a\u624b\u673a\u53f7\uff0c\u65b9\u53ef\u91cd\u65b0\u7ed1\u5b9a\u6210\u529f\u3002\n\n\u5982\u6709\u7591\u95ee\uff0c\u8bf7\u8054\u7cfb\u5ba2\u670d\u5fae\u4fe1\nexample_support",
                        false);
            }
        }
    }

    public final void handleLoginSuccess(LoginSuccessEvent event) {
        // Only logins started by `openMiniProgramWithLogin` carry 123456, so other logins do not
        // trigger the binding check.
        if (event.requestCode == 123456) {
            requestHomeLayout();
        }
    }

}
