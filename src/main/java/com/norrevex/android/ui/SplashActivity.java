/*
 * Entry screen that either jumps straight to a chapter or shows the splash image while startup
 * work runs, then hands off to the startup ad or the home screen. onActivityCreated records the
 * launch uri, the notification bundle, the course id and the scheme and push extras, and requests
 * the app menu buttons. With a course id it only requests chapter info, and that response opens
 * the chapter page and finishes. Otherwise it fetches the user. The user response, or an absent
 * user id, leads to checkAdOrGoHome, which posts SplashNavigator2 for a current ad or
 * SplashNavigator for the home path after a minimum delay measured from startTime.
 */
package com.norrevex.android.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.norrevex.android.MTApp;
import com.norrevex.android.R;
import com.norrevex.android.api.model.response.AdsData;
import com.norrevex.android.api.model.response.CataLogData;
import com.norrevex.android.course.ui.ChapterDetailActivity;
import com.norrevex.android.course.ui.ChapterDetailV2Activity;
import com.norrevex.android.model.UserV3;
import com.norrevex.android.ui.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;

import butterknife.ButterKnife;
import unnamed.AdInfo;
import unnamed.AesCrypto;
import unnamed.ApiManager;
import unnamed.ChannelUtils;
import unnamed.CommonUtils;
import com.google.gson.Gson;
import unnamed.Logger2;
import unnamed.SplashInitThread;
import unnamed.SplashNavigator;
import unnamed.SplashNavigator2;

public class SplashActivity extends BaseActivity {

    /**
     * Set when the splash view is shown; checkAdOrGoHome and goToHomeDelayed measure their delays
     * from it and compare it, in seconds, against the ad's time window.
     */
    public long startTime;

    public int courseId;

    public Uri dataUri;

    public Bundle notificationData;

    /**
     * Filled by handleSchemeIntent from the schemeData and pushData extras; null until such an
     * extra arrives, and kept across onNewIntent when the new intent lacks it.
     */
    public String pushGoodsId,pushCourseId,schemeDataType,schemeDataId;

    /**
     * Static accessors let other classes read the launch data held by a given splash instance.
     */
    public static Uri getDataUri(SplashActivity activity) {
        return activity.dataUri;
    }


    public static String getSchemeDataId(SplashActivity activity) {
        return activity.schemeDataId;
    }

    public static String getSchemeDataType(SplashActivity activity) {
        return activity.schemeDataType;
    }

    public static String getPushCourseId(SplashActivity activity) {
        return activity.pushCourseId;
    }


    public static String getPushGoodsId(SplashActivity activity) {
        return activity.pushGoodsId;
    }

    public static Bundle getNotificationData(SplashActivity activity) {
        return activity.notificationData;
    }

    public boolean isLoginRequired() {
        return false;
    }

    public boolean isSwipeBackEnabled() {
        return false;
    }
    /**
     * Set in onActivityCreated; StartupAdPageActivity finishes the splash through it.
     */
    public static SplashActivity instance;
    @Override
    public void onDestroy() {
        finish();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, so its extras are parsed and later flag
        // checks see it.
        setIntent(intent);
        handleSchemeIntent(getIntent());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        instance = this;
        Intent intent = getIntent();
        dataUri = intent.getData();
        notificationData = intent.getBundleExtra("notification_data");
        courseId = intent.getIntExtra("course_id", 0);
        Logger2.log("SplashActivity onCreated() Uri=" + dataUri);
        initExtras();

        handleSchemeIntent(getIntent());

        try {
            // The menu-button response is handled in onValueSet; any exception while issuing the
            // request is ignored so startup continues.
            request(ApiManager.getInstance().getAppMenuButton(),false);
        } catch (Exception e) {

        }


        if (courseId != 0) {
            apiRequestNoLoading(ApiManager.getInstance().getChapterInfo(getAuthorization(), courseId, MTApp.getInstance().versionCode, "1", "0"));
        } else {
            hideStatusBar();
            MobclickAgent.openActivityDurationTrack(false);
            View splashView = LayoutInflater.from(this).inflate(R.layout.activity_splash, null);
            ImageView splashImgV=(ImageView) splashView.findViewById(R.id.v_background_img);
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);

            // Tall screens get the taller artwork: 2160x1080 gives a ratio of 2.0 and
            // splash_middle, while 1920x1080 gives 1.78 and splash_middle_small.
            boolean rep = metrics.heightPixels / (float) metrics.widthPixels > 1.8;
            splashImgV.setBackgroundResource(rep ? R.mipmap.splash_middle : R.mipmap.splash_middle_small);
            setContentView(splashView);
            // BaseActivity's loading and content views, which uploadAppInfo's request shows.
            ButterKnife.bind(this);
            startTime = System.currentTimeMillis();

            Logger2.log("channel: " + ChannelUtils.getChannel(this));
            deleteWelcomeVideo();

            // fetchUserInfo starts the path to navigation. The ad search below only refreshes the
            // stored ad, and it is skipped when the launch flags are exactly
            // FLAG_ACTIVITY_NEW_TASK, the same test checkAdOrGoHome uses to suppress the ad.
            fetchUserInfo();
            uploadPlayRecordList();
            //获取启动页广告
            if(intent.getFlags() != Intent.FLAG_ACTIVITY_NEW_TASK) {
                apiRequestNoLoading(ApiManager.getInstance().searchAdsPaged("104", ""));
            }
            new SplashInitThread(this).start();

        }
    }

    public String mAdUrl = null;
    @Override
    public void onValueSet(String requestUrl, Object data) {
        super.onValueSet(requestUrl, data);
        if (requestUrl.equals("/v3/user")) {
            saveUser((UserV3) data);
            updateStudyStatisticsTime();
            uploadAppInfo();
            checkAdOrGoHome();
        } else if (requestUrl.equals("v2100/assignment/chapterinfo")) {
            CataLogData chapterData = (CataLogData) data;
            boolean isListenAuth = false;
            // Any non-zero authorization_listen counts as listen permission. Media type "2" opens
            // the V2 chapter screen and other types open the original; without catalog info
            // nothing opens, but the splash still finishes.
            if (chapterData.authorization_listen != 0) {
                isListenAuth = true;
            }
            if (chapterData.cataLogInfo != null && TextUtils.equals(chapterData.cataLogInfo.media_type,"2")){
                ChapterDetailV2Activity.start(this, chapterData.cataLogInfo.id, Integer.parseInt(chapterData.chapterId), chapterData.cataLogInfo.share_info, isListenAuth, "");
            }else if (chapterData.cataLogInfo != null){
                ChapterDetailActivity.start(this, chapterData.cataLogInfo.id, Integer.parseInt(chapterData.chapterId), chapterData.cataLogInfo.share_info, isListenAuth, "");
            }

            finish();
        }else if (requestUrl.equals("/v2000/app-ads/search")){
            try {
                //保存上次广告
                AdInfo systemAdInfo= getMTApp().sessionManager.loadAd();

                // mAdUrl keeps the picture URL of the ad stored before this response overwrites
                // it.
                if (systemAdInfo != null && !TextUtils.isEmpty(systemAdInfo.getPicUrl())){
                    mAdUrl = systemAdInfo.getPicUrl();
                }
                AdsData adsData = (AdsData)data;
                AdInfo adInfo = new AdInfo();
                // A response with detail replaces the stored ad field by field, and a response
                // without detail clears it; a null response leaves the stored ad as it was.
                if (adsData != null && adsData.detail != null){
                    adInfo.setId(adsData.detail.categoryId);
                    adInfo.setOpenScreenShowTag(adsData.openScreenShow);
                    adInfo.setCacheEqualTag(adsData.cacheEqualTag);
                    adInfo.setAdType(adsData.detail.adType);
                    adInfo.setAdTarget(adsData.detail.adTarget);
                    adInfo.setAdTargetAndroid(adsData.detail.adTargetAndroid);
                    adInfo.setPicUrl(adsData.detail.imgUrl);
                    adInfo.setStartTime(adsData.detail.startTime);
                    adInfo.setEndTime(adsData.detail.endTime);
                    adInfo.setTitle(adsData.detail.title);
                    getMTApp().sessionManager.saveAd(adInfo);
                }else if (adsData != null && adsData.detail == null){
                    getMTApp().sessionManager.clearAd();
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        } else if (requestUrl.equals("/v2710/app-menu/button")) {
            try {
                List buttonList = (List) data;
                // A non-empty button list sets the tab-use flag and stores the tabs; an empty list
                // or any exception, including a failed cast, sets the flag to false.
                if(!CommonUtils.isCollectionEmpty(buttonList)) {
                    MTApp.getInstance().dataManager.setAppTabUseType(true);
                    MTApp.getInstance().dataManager.setAppTabs(buttonList);
                }else{
                    MTApp.getInstance().dataManager.setAppTabUseType(false);
                }
            } catch (Exception e) {
                MTApp.getInstance().dataManager.setAppTabUseType(false);
            }
        }
    }

    @Override
    public void onRequestDone(String url) {
        super.onRequestDone(url);
        // A completed /v3/user request reaches checkAdOrGoHome here as well as from the onValueSet
        // branch.
        if (url.equals("/v3/user")) {
            checkAdOrGoHome();
        }
    }

    public final void initExtras() {

    }

    /**
     * 获取用户信息
     */
    public final void fetchUserInfo() {
        // Without a stored positive user id there is nothing to fetch, so navigation is decided at
        // once. Otherwise the id's decimal text is encrypted and sent, and the reply arrives in
        // onValueSet under /v3/user.
        int userId = getMTApp().dataManager.getUserId();
        if (userId <= 0) {
            checkAdOrGoHome();
            return;
        }

        String json = "" + userId;
        String encrypted = AesCrypto.encryptWithDefaultKey(json);
        apiRequestNoLoading(ApiManager.getInstance().getUserInfo(encrypted));
    }

    public final void saveUser(UserV3 user) {
        getMTApp().user = user;
        if (user != null) {
            getMTApp().dataManager.setUserId(user.getId());
        }
        // loginType holds the previously known user id here: with loginType 5 and a new user 7,
        // loggedIn becomes true and loginType becomes 7; with no earlier id (0), loggedIn is left
        // alone.
        if (user != null && getMTApp().loginType > 0) {
            if (user.getId() != getMTApp().loginType)
                getMTApp().loggedIn = true;
        }
        if (user != null) {
            getMTApp().loginType = user.getId();
        }

        setPushAlias();
    }

    public void startCourse() {
    }

    /**
     * 检查广告数据,决定跳到启动页广告页面还是主页
     */
    public final void checkAdOrGoHome(){
        try {
            AdInfo adInfo = getMTApp().sessionManager.loadAd();
            // Goes home without an ad when none is stored, the ad has no id, or storage permission
            // is missing, since StartupAdPageActivity reads the ad image from external storage.
            if (adInfo == null ||
                    TextUtils.isEmpty(adInfo.getId()) || !hasStoragePermission()){
                goToHomeDelayed();
            }else {
                // The ad shows only when four things hold: the launch flags are not exactly
                // FLAG_ACTIVITY_NEW_TASK, startTime in seconds lies within the ad's start and end
                // epoch-second strings (parsed with Long.valueOf), the ad has a picture, and its
                // open-screen tag is "1". A non-numeric time throws and lands in the catch, which
                // goes home.
                if (getIntent().getFlags() != Intent.FLAG_ACTIVITY_NEW_TASK && adInfo != null && startTime/1000 >= Long.valueOf(adInfo.getStartTime()) &&
                        startTime/1000 <= Long.valueOf(adInfo.getEndTime()) && !TextUtils.isEmpty(adInfo.getPicUrl())
                        && TextUtils.equals("1",adInfo.getOpenScreenShowTag())){
                    long delta = System.currentTimeMillis() - startTime;
                    // The ad appears 1500 ms after startTime at the earliest: 500 ms elapsed gives
                    // a 1000 ms delay, and 2000 ms or more gives none.
                    long delay = (delta >= 2000) ? 0 : 1500 - delta;
                    new Handler().postDelayed(new SplashNavigator2(this), delay);
                }else {
                    goToHomeDelayed();
                }
            }

        }catch (Exception e){
            goToHomeDelayed();
        }
    }

    /**
     * 进入首页
     */
    public final void goToHomeDelayed() {
        long delta = System.currentTimeMillis() - startTime;
        // Keeps the splash up for at least 2000 ms from startTime: 500 ms elapsed gives a 1500 ms
        // delay.
        long delay = (delta >= 2000) ? 0 : 2000 - delta;
        new Handler().postDelayed(new SplashNavigator(this), delay);
    }

    /**
     * 设置透明状态栏
     */
    public final void hideStatusBar(){
        // Below Lollipop nothing changes; from Lollipop on, content is laid out under a
        // transparent status bar. It is called before setContentView, which
        // supportRequestWindowFeature requires.
        if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.LOLLIPOP) {
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = this.getWindow();
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 删除欢迎视频
     */
    public final void deleteWelcomeVideo() {
        try {
            // The path is formed by plain concatenation, so videoDir must end with a separator;
            // any failure is ignored.
            File videoFile = new File(getMTApp().videoDir + "welcome.mp4");
            if (videoFile.exists()) {
                videoFile.delete();
            }
        } catch (Exception e) {
        }
    }
    /**
     * 是否有访问手机SD卡的权限
     * */
    public final boolean hasStoragePermission(){
        boolean hasPermissions = true;
        try {
            String[] permissions = {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };

            for (String permission : permissions) {
                // Before Android M, permissions are granted at install, so the check passes; any
                // exception counts as not granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    hasPermissions = false;
                    break;
                }
            }
        } catch (Exception e) {
            hasPermissions = false;
        }
        return hasPermissions;
    }

    /**
     * 保存mob参数
     * @param intent intent
     */
    public final void handleSchemeIntent(Intent intent) {
        try{
            Bundle bundle = intent.getExtras();
            Gson jsonParser = new Gson();
            if (bundle != null) {
                // Only the schemeData and pushData extras are read, each holding a JSON object
                // parsed into a map, and a key missing from that map yields an empty string. Gson
                // turns JSON numbers into Double, so {"object_id":12} gives "12.0" while a quoted
                // "12" stays "12". A parse error is printed, and fields set before it keep their
                // values.
                Set<String> set = bundle.keySet();
                for (String key : set) {
                    System.out.println("MobPush linkone bundle------------->" + key);
                    if (TextUtils.equals(key, "schemeData")) {
                        //获取参数
                        String linkone = String.valueOf(bundle.get(key));
                        Map<String, String> scConfig = jsonParser.fromJson(linkone, Map.class);
                        //object_id
                        String objectId = "";
                        //object_type
                        String objectType = "";

                        if (scConfig.get("object_type") != null){
                            objectType = String.valueOf(scConfig.get("object_type"));
                        }
                        if (scConfig.get("object_id") != null){
                            objectId = String.valueOf(scConfig.get("object_id"));
                        }
                        schemeDataType = objectType;
                        schemeDataId = objectId;
                    }else if (TextUtils.equals(key, "pushData")){
                        //获取参数
                        String pushData = String.valueOf(bundle.get(key));
                        Map<String, String> pushMap = jsonParser.fromJson(pushData, Map.class);

                        String pushGoodsId = "";
                        String pushCourseId = "";

                        if (pushMap.get("goods_id") != null){
                            pushGoodsId = String.valueOf(pushMap.get("goods_id"));
                        }
                        if (pushMap.get("course_id") != null){
                            pushCourseId = String.valueOf(pushMap.get("course_id"));
                        }
                        this.pushGoodsId = pushGoodsId;
                        this.pushCourseId = pushCourseId;
                    }
                }

            }

            System.out.println("MMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMM: mobPushSchemeDataType:" + schemeDataType + " mobPushSchemeDataId:" + schemeDataId + " mobPushDataGoodsId：" + pushGoodsId + " mobPushDataCourseId: " + pushCourseId);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
