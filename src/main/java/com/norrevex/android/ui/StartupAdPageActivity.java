/*
 * Shows the full-screen startup ad with a countdown, then leaves for the main screen or a course
 * page. On creation it finishes the splash, picks the cached ad image under /MFAd on external
 * storage (an ad_url extra overrides the stored ad's URL) and shows it if it decodes. It then
 * starts two timers: a background thread that sends one message per second to CountdownCallback,
 * and a StartupAdRunnable posted after countdownSeconds seconds. Taps on the image and on the skip
 * area go to AdClickListener and StartupAdClickListener. toHomePage forwards the launch uri and
 * notification data to MainActivity.
 */
package com.norrevex.android.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norrevex.android.R;
import com.norrevex.android.api.model.response.CataLogData;
import com.norrevex.android.course.ui.ChapterDetailActivity;
import com.norrevex.android.course.ui.ChapterDetailV2Activity;
import com.norrevex.android.course.ui.SystemCourseActivity;
import com.norrevex.android.course.ui.TopicDetailActivity;
import com.norrevex.android.ui.base.BaseActivity;

import java.io.File;

import unnamed.AdClickListener;
import unnamed.ApiManager;
import unnamed.CommonUtils;
import unnamed.CountdownCallback;
import unnamed.CoverPathHelper;
import unnamed.DateUtils;
import unnamed.StartupAdCache;
import unnamed.StartupAdClickListener;
import unnamed.StartupAdRunnable;

/**
 * @类名: StartupAdPageActivity.java
 * @包名: com.norrevex.android.ui
 * @描述: 启动页广告页
 */
public class StartupAdPageActivity extends BaseActivity{

    /**
     * Set true on destroy and before opening a chapter page; other classes can read it through
     * isFinished.
     */
    public boolean finished = false;

    public Uri targetUri;

    public Bundle notificationData;

    public long startTime;

    public CataLogData chapterData;

    //启动页广告图路径
    public String adImagePath = Environment.getExternalStorageDirectory()+"/MFAd/"+ CoverPathHelper.toFileName(StartupAdCache.getInstance().loadAd().getPicUrl());

    //倒计时秒数
    public int countdownSeconds = 3;

    @BindView(R.id.tv_tasks_view)
    public TextView mTasksView;

    /**进度条完成率*/
    public int elapsedSeconds;
    /**进度条最大值*/
    public int totalSeconds;

    /**是否开始倒计时*/
    public boolean countingDown = true;

    /** 启动页图片*/
    public ImageView adImageView;

    public LinearLayout skipLayout;

    /**启动页是否显示*/
    public static boolean adShowing;

    /**
     * The setters for these static flags return the new value, so callers can set and test in one
     * expression; the flags are shared by all instances.
     */
    public static boolean setAdShowing(boolean adShowing) {
        StartupAdPageActivity.adShowing = adShowing;
        return adShowing;
    }

    public static boolean adClicked;

    public static boolean setAdClicked(boolean adClicked) {
        StartupAdPageActivity.adClicked = adClicked;
        return adClicked;
    }

    public static boolean isAdShowing() {
        return adShowing;
    }

    public static boolean isAdClicked() {
        return adClicked;
    }

    public boolean isLoginRequired() {
        return false;
    }

    //倒计时消息处理
    public Handler countdownHandler = new CountdownCallback(this);
    /**
     * Requests the same ad search as SplashActivity; this class's onValueSet has no branch for its
     * response.
     */
    public void loadAdActivity(){
        apiRequestNoLoading(ApiManager.getInstance().searchAdsPaged("104", ""));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        finished = true;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Relies on SplashActivity having stored itself in its static instance field; finishing it
        // here keeps Back from returning to the splash.
        SplashActivity.instance.finish();

        setContentView(R.layout.activity_startup_ad_page);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Intent intent = getIntent();

        targetUri = intent.getParcelableExtra("uri");
        notificationData = intent.getBundleExtra("notification_data");
        startTime = System.currentTimeMillis();


        // A non-empty ad_url replaces the path built from the stored ad; both paths name the file
        // by CoverPathHelper.toFileName of the image URL.
        String adUrl = intent.getStringExtra("ad_url");
        if (!TextUtils.isEmpty(adUrl)){
            adImagePath = Environment.getExternalStorageDirectory()+"/MFAd/"+ CoverPathHelper.toFileName(adUrl);
        }
        // The countdown length must be known before resetCountdown copies it into totalSeconds,
        // and bindViews must run before resetCountdown writes to mTasksView.
        initCountdown();

        bindViews();

        resetCountdown();

        if (!TextUtils.isEmpty(adImagePath)){
            File cacheFile = new File(adImagePath);
            if (cacheFile.exists()) {
                Bitmap bt = BitmapFactory.decodeFile(adImagePath);//从SD卡读取广告图，转换成Bitmap
                // A cached file that exists but fails to decode is deleted, so it is not retried;
                // with no file, the image view keeps whatever the layout gives it.
                if (bt != null) {
                    adImageView.setImageBitmap(bt);//显示本地图片
                } else {
                    DateUtils.deleteFile(adImagePath);
                }
            }
        }

        adImageView.setOnClickListener(new AdClickListener(this));
        skipLayout.setOnClickListener(new StartupAdClickListener(this));

        // Both timers key off countdownSeconds: with 3 seconds, the thread sends its last message
        // at about 2 s and StartupAdRunnable runs at 3 s.
        new Thread(new CountdownRunnable()).start();
        new Handler().postDelayed(new StartupAdRunnable(this),countdownSeconds*1000);
    }

    /**
     * 倒计时进度执行runnable
     */
    class CountdownRunnable implements Runnable{

        @Override
        public void run() {
            // Counts elapsedSeconds up to totalSeconds, one step per second. Each step sends a
            // message whose what is 3 for the first step, 2 for the second and 1 for every later
            // one, so a total of 3 sends 3, 2, 1 and a total of 5 sends 3, 2, 1, 1, 1. Exceptions,
            // including an interrupted sleep, are swallowed and the loop goes on.
            while (getElapsedSeconds(StartupAdPageActivity.this) < getTotalSeconds(StartupAdPageActivity.this)) {
                try {
                    int msgWhat = 2;
                    if (getElapsedSeconds(StartupAdPageActivity.this) == 0) {
                        msgWhat = 3;
                    } else if (getElapsedSeconds(StartupAdPageActivity.this) == 1) {
                        msgWhat = 2;
                    } else {
                        msgWhat = 1;
                    }
                    setElapsedSeconds(StartupAdPageActivity.this, getElapsedSeconds(StartupAdPageActivity.this) + 1);
                    Message msg = new Message();
                    msg.what = msgWhat;
                    getCountdownHandler(StartupAdPageActivity.this).sendMessage(msg);
                    Thread.sleep(1000);
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void onValueSet(String requestUrl, Object data) {
        super.onValueSet(requestUrl, data);
        // Media type "2" opens the V2 chapter screen and anything else opens the original; with no
        // catalog info it returns without navigating or marking finished.
        if (requestUrl.equals("v2100/assignment/chapterinfo")){
            chapterData = (CataLogData) data;
            boolean isListenAuth = false;
            if (chapterData.authorization_listen != 0){
                isListenAuth = true;
            }
            if (chapterData.cataLogInfo == null) {
                return;
            }
            finished = true;
            if (chapterData.cataLogInfo != null && TextUtils.equals(chapterData.cataLogInfo.media_type,"2")){
                ChapterDetailV2Activity.start(this,chapterData.cataLogInfo.id,Integer.parseInt(chapterData.chapterId),chapterData.cataLogInfo.share_info,isListenAuth,"");
            }else{
                ChapterDetailActivity.start(this,chapterData.cataLogInfo.id,Integer.parseInt(chapterData.chapterId),chapterData.cataLogInfo.share_info,isListenAuth,"");
            }

        }
    }

    /**
     * 初始化倒计时秒数
     */
    public final void initCountdown() {
        // Like the adImagePath initialiser, this reads the stored ad without a null check, so
        // StartupAdCache must hold an ad whenever this activity is created; a countdown of 0 keeps
        // the default of 3.
        if (StartupAdCache.getInstance().loadAd().getCountdownSeconds() != 0){
            countdownSeconds = StartupAdCache.getInstance().loadAd().getCountdownSeconds();
        }

    }

    public final void bindViews() {
        adImageView = (ImageView) findViewById(R.id.iv_ad_image);
        mTasksView = (TextView) findViewById(R.id.tv_tasks_view);
        // Also reassigns mTasksView, which the ButterKnife binding fills with the same view.
        skipLayout = (LinearLayout) findViewById(R.id.ll_skip_ad_layout);
    }

    /**
     * 重置进度
     */
    public final void resetCountdown() {
        // The label starts one above the countdown, e.g. "4" for 3 seconds, until the first
        // message arrives.
        mTasksView.setText((countdownSeconds+1) + "");
        totalSeconds = countdownSeconds;
        elapsedSeconds = 0;
    }

    /**
     * Type "1" opens a product page and "2" a topic page, both with the id converted by
     * parseIntSafe; "3" opens a web page with the id as text. Empty values or any other type do
     * nothing.
     */
    public void startForward(Context msgContext,String openCourseType,String openCourseId){
        if (!TextUtils.isEmpty(openCourseType) && !TextUtils.isEmpty(openCourseId)){
            if (TextUtils.equals(openCourseType,"1")) {
                SystemCourseActivity.startProduct(msgContext, CommonUtils.parseIntSafe(openCourseId),"e3e5b33112381715");
            }else if (TextUtils.equals(openCourseType,"2")){
                TopicDetailActivity.startForChannel(msgContext, CommonUtils.parseIntSafe(openCourseId),"e3e5b33112381715");
            }else if(TextUtils.equals(openCourseType,"3")){
                SystemCourseActivity.startWebForChannel(msgContext,openCourseId,"e3e5b33112381715");
            }
        }
    }

    /**
     * 启动页结束，跳转主页
     */
    public void toHomePage() {
        Intent intent;
        // Both branches start MainActivity as a new task; the uri and notification_data extras are
        // added only when at least one was passed in, and finish runs before startActivity.
        if(targetUri==null && notificationData==null) {
            intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            intent = new Intent(this, MainActivity.class);
            intent.putExtra("uri",targetUri);
            intent.putExtra("notification_data",notificationData);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        finish();
        startActivity(intent);
    }

    public static boolean isFinished(StartupAdPageActivity activity) {
        return activity.finished;
    }

    public static boolean isCountingDown(StartupAdPageActivity activity) {
        return activity.countingDown;
    }

    public static int setElapsedSeconds(StartupAdPageActivity activity, int seconds) {
        return activity.elapsedSeconds = seconds;
    }

    public static int getTotalSeconds(StartupAdPageActivity activity) {
        return activity.totalSeconds;
    }

    public static int getElapsedSeconds(StartupAdPageActivity activity) {
        return activity.elapsedSeconds;
    }

    public static Handler getCountdownHandler(StartupAdPageActivity activity) {
        return activity.countdownHandler;
    }

}
