/*
 * Base screen that the app's activities extend. It registers each activity with the application
 * object and, optionally, with the default EventBus. It manages the toolbar and the loading, empty
 * and network-error views, which are inflated from stubs on demand. It runs Rx API requests off
 * the main thread and routes each result to overridable hooks keyed by a request tag. It also
 * drives a floating mini-player bar that is shared across screens through static view fields. A
 * once-a-second handler tick refreshes the bar's progress, saves and uploads the play position
 * every fifth tick, and moves to the next chapter when playback completes.
 */
package com.norrevex.android.ui.base;

import android.animation.LayoutTransition;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.aliyun.vodplayerview.utils.TimeFormater;
import com.norrevex.android.MTApp;
import com.norrevex.android.api.model.request.SystemCoursePlayData;
import com.norrevex.android.category.GoodsCategoriesV2Activity;
import com.norrevex.android.course.ui.ChapterDetailActivity;
import com.norrevex.android.course.ui.ChapterDetailV2Activity;
import com.norrevex.android.course.ui.CourseLabelActivity;
import com.norrevex.android.course.ui.SystemCourseActivity;
import com.norrevex.android.course.ui.VideoPlayerActivity;
import com.norrevex.android.database.CacheVideo;
import com.norrevex.android.lib.widget.CircleImageView;
import com.norrevex.android.lib.widget.InterceptFrameLayout;
import com.norrevex.android.model.Chapter;
import com.norrevex.android.model.PlayRecord;
import com.norrevex.android.model.PlayingCourse;
import com.norrevex.android.model.Product;
import com.norrevex.android.model.R;
import com.norrevex.android.model.Version;
import com.norrevex.android.model.event.CCLoginSuccessEvent;
import com.norrevex.android.model.event.FloatBallEvent;
import com.norrevex.android.model.event.GiftEvent;
import com.norrevex.android.ui.MainActivity;
import com.norrevex.android.ui.SplashActivity;
import com.ta.utdid2.device.UTDevice;
import com.umeng.analytics.MobclickAgent;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiError;
import unnamed.ApiManager;
import unnamed.ApiRequest;
import unnamed.AppStatusManager;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.CommonUtils;
import unnamed.DialogUtils2;
import com.liulishuo.filedownloader.FileDownloader;
import unnamed.DownloadManager2;
import unnamed.FloatBallCloseClickListener;
import unnamed.FloatBallCoverClickListener;
import unnamed.FloatBallPlayClickListener;
import unnamed.FloatBallRefactorClickListener;
import unnamed.HandlerHolder;
import unnamed.Logger2;
import org.greenrobot.eventbus.EventBus;
import unnamed.PlayRecordListToken;
import unnamed.PlayerPreparedListener;
import unnamed.PushSettings;
import unnamed.ToastUtils;
import unnamed.UpdateDialogHelper;
import unnamed.VersionUpgradeCallback;
import com.google.gson.Gson;
import rx.schedulers.Schedulers;
import rx.Subscriber;

/**
 * Subclasses implement onActivityCreated and usually call setContentLayout from it so the
 * ButterKnife bindings below exist. HandlerHolder delivers its messages to handleMsg, which is how
 * the progress loop of the floating bar reaches this activity.
 */
public abstract class BaseActivity extends AppCompatActivity implements HandlerHolder.HandlerCallback {
    /**
     * Set to this in onCreate, before the superclass runs.
     */
    public BaseActivity mContext;

    /**
     * Holds the last response passed to ApiSubscriber.onNext, successful or not; onError leaves it
     * unchanged.
     */
    public ApiError lastError;
    /**
     * The code string of the last response, stored before any hook runs so hooks can call parseId.
     */
    public String idText;

    @Nullable
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @Nullable
    @BindView(R.id.toolbar_title)
    public TextView mToolbarTitle;
    @Nullable
    @BindView(R.id.content_view)
    public InterceptFrameLayout mContentView; // content view is required
    /**
     * The three stubs are inflated at most once each, on first use, and the inflated views are
     * cached in netErrorView, emptyView and loadingView; the show methods dereference them, so
     * screens calling those methods need these stubs in their layout.
     */
    @Nullable
    @BindView(R.id.empty_view_stub)
    public ViewStub mEmptyViewStub;
    @Nullable
    @BindView(R.id.loading_view_stub)
    public ViewStub mLoadingViewStub;
    @Nullable
    @BindView(R.id.net_error_view_stub)
    public ViewStub mNetErrorViewStub;

    /**
     * Null until the matching show method first inflates its stub; the hide and showContent paths
     * check for null, so calling them before any show is harmless.
     */
    public View netErrorView;
    public View emptyView;

    public View loadingView;

    /**
     * Assigned in onCreate after super.onCreate; getMTApp, getEncryptUserId and isLogin read it,
     * so before that point they see null.
     */
    public MTApp app;
    /**
     * Each activity obtains its own holder. removeFloatBallV2 may clear it, and createFloatBall or
     * preparePlayer obtains a new one.
     */
    public HandlerHolder handlerHolder = HandlerHolder.obtain();
    public boolean mIsAddedFloatBall = false;
    public boolean mFloatBallFlag = false;
    public boolean mPlayerFlag = false;
    /**
     * Static, so one counter is shared by every activity; progressUpdate increments it and resets
     * it at 5, and createFloatBall resets it to 0 on each resume.
     */
    public static int progressTicks;
    /**
     * Set by removeFloatBallV2; while it is true, showFloatBallV2 and hideFloatBallV2 return
     * without touching any view.
     */
    public static boolean floatBarRemoveTag;
    /**
     * These statics point at the views of the bar most recently built by createFloatBall in
     * whichever activity resumed last, so progress ticks from any activity update that one bar.
     */
    public static ImageView floatBallStateIcon;

    public static TextView floatBallTitle;
    public static TextView floatBallSubtitle;
    public static CircleImageView floatBallCover;

    public static View mBar;
    public static TextView floatBallProgressText;

    public static View floatBallRefactorView;
    public static View floatBallPlayView;
    public static View floatBallCloseView;

    /**
     * The decor content frame of the activity that last built the bar; removeFloatBallV2 and the
     * show and hide methods act on it.
     */
    public static FrameLayout mBarContent;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            // A status of -1 is logged as recycled. The user is sent to the splash screen in a new
            // task that replaces the old stack, and the status is set to 2 so the redirect is not
            // repeated. Creation of this activity still continues. Any exception here is ignored.
            if (AppStatusManager.getInstance().appStatus == -1) {
                Intent i = new Intent(this, SplashActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                AppStatusManager.getInstance().appStatus = 2;
                Logger2.d(BaseActivity.this + " STATE_RECYCLED");
            }
        } catch (Exception e) {
        }
        // mContext is set before the superclass creates the activity. app is assigned after, then
        // the activity is registered with the application and the event bus, and only then does
        // the subclass hook run, so onActivityCreated can rely on all three.
        mContext = this;
        super.onCreate(savedInstanceState);
        app = (MTApp) getApplication();
        // Paired with removeActivity in onDestroy, so the application tracks exactly the
        // activities between create and destroy.
        getMTApp().addActivity(BaseActivity.this);
        registerEventBus();
        // The subclass hook runs last, once app and event-bus registration are in place.
        onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Teardown mirrors onCreate: the activity leaves the application's list and the event bus
        // before the superclass destroys it.
        getMTApp().removeActivity(BaseActivity.this);
        unregisterEventBus();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar's home/up arrow, enabled in setContentLayout, simply finishes this activity
        // rather than navigating to a declared parent.
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    /**
     * Called at the end of onCreate; this is where a subclass sets its layout, usually through
     * setContentLayout.
     */
    public abstract void onActivityCreated(@Nullable Bundle savedInstanceState);

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The bar is rebuilt on every resume, because the previous screen may have been
            // showing it in its own window. Right after that, it is removed entirely when no
            // course with a positive id is playing.
            createFloatBall();

            // The second clause reduces to courseId <= 0, so a PlayingCourse saved with a zero id,
            // as removeFloatBallV2 stores it, also removes the bar.
            if (getMTApp().playingCourse == null || (getMTApp().playingCourse != null && getMTApp().playingCourse.courseId <= 0)) {
                removeFloatBallV2();
            }

            // The Handler is created on the main thread here, so the delayed check runs there 200
            // ms later and restarts the progress ticks only if the shared player is still in the
            // Started state.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The player is gone once MainActivity has closed (MTApp.logout) while the course stays.
                    if (getMTApp().playingCourse != null && getMTApp().videoPlayer != null
                            && getMTApp().videoPlayer.getPlayerState() == IAliyunVodPlayer.PlayerState.Started) {
                        initMediaInfo();
                    }

                }
            }, 200);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Analytics calls are wrapped so that a failure in the analytics library never interrupts
        // resume or pause.
        try {
            MobclickAgent.onResume(this);
        } catch (Exception e) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();

        try {
            MobclickAgent.onPause(this);
        } catch (Exception e) {

        }

    }

    /**
     * Subclasses return false to have setContentLayout skip toolbar setup even when the layout
     * contains a toolbar.
     */
    public boolean isToolbarEnabled() {
        return true;
    }

    public void showToolbar() {
        if (mToolbar != null) {
            mToolbar.setVisibility(View.VISIBLE);
        }
    }

    public void hideToolbar() {
        if (mToolbar != null) {
            mToolbar.setVisibility(View.GONE);
        }
    }

    public void setToolbarTitle(CharSequence title) {
        mToolbarTitle.setText(title);
    }

    public void setToolbarTitle(@StringRes int id) {
        mToolbarTitle.setText(id);
    }

    /**
     * setContentView must run before ButterKnife.bind so the bound views exist. The toolbar's own
     * title is blanked because mToolbarTitle carries the visible title, and home-as-up makes the
     * arrow that onOptionsItemSelected handles appear.
     */
    public void setContentLayout(@LayoutRes int layoutResID) {
        setContentView(layoutResID);
        ButterKnife.bind(this);
        if (isToolbarEnabled()) {
            if (mToolbar != null) {
                mToolbar.setTitle("");
                setSupportActionBar(mToolbar);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    public final InterceptFrameLayout getContentView() {
        return mContentView;
    }

    /**
     * Inflates the loading stub once, then shows it and puts the content frame into its intercept
     * mode; hideLoading undoes both.
     */
    public void showLoading() {
        if (loadingView == null) {
            loadingView = mLoadingViewStub.inflate();
        }
        loadingView.setVisibility(View.VISIBLE);
        mContentView.enableIntercept();
    }

    /**
     * Intercept mode is switched off even if the loading view was never inflated, so hideLoading
     * after a request without loading is harmless.
     */
    public void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        mContentView.disableIntercept();
    }

    /**
     * Shows the content frame and hides the error and empty views; the loading view is left to
     * hideLoading.
     */
    public void showContent() {
        mContentView.setVisibility(View.VISIBLE);
        if (netErrorView != null) {
            netErrorView.setVisibility(View.GONE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Only makes the error view visible; content and the empty view keep their state until
     * showContent hides this view again.
     */
    public void showNetError() {
        if (netErrorView == null) {
            netErrorView = mNetErrorViewStub.inflate();
        }
        netErrorView.setVisibility(View.VISIBLE);
    }

    /**
     * Goes through the three-argument overload with button text 0, so neither an icon nor a button
     * is set.
     */
    public void showNoDataView(@StringRes int text) {
        showEmptyView(text, 0, null);
    }

    public void showEmptyView(@StringRes int text, @DrawableRes int icon) {
        showEmptyView(text, icon, 0, null);
    }

    public void showEmptyView(@StringRes int text, @StringRes int btnText, View.OnClickListener btnClick) {
        showEmptyView(text, 0, btnText, btnClick);
    }

    /**
     * The stub is inflated once and reused. The icon is set only for a positive resource id, and
     * the button is shown only when both the text id is positive and a listener is given. A later
     * call without an icon or button leaves whatever an earlier call set.
     */
    @SuppressLint("ResourceType")
    public void showEmptyView(@StringRes int text, @DrawableRes int icon, @StringRes int btnText, View.OnClickListener btnClick) {
        if (emptyView == null) {
            emptyView = mEmptyViewStub.inflate();
        }
        emptyView.setVisibility(View.VISIBLE);
        ImageView iconImage = (ImageView) emptyView.findViewById(R.id.empty_view_icon);
        TextView textText = (TextView) emptyView.findViewById(R.id.empty_view_text);
        Button btnBtn = (Button) emptyView.findViewById(R.id.empty_view_btn);
        if (icon > 0) {
            iconImage.setImageResource(icon);
        }
        textText.setText(text);
        if (btnText > 0 && btnClick != null) {
            btnBtn.setVisibility(View.VISIBLE);
            btnBtn.setText(btnText);
            btnBtn.setOnClickListener(btnClick);
        }
    }

    /**
     * event handle
     */
    public void onMTPage(String url) {
        // Delegates with a null description.
        onMTPage(url, null);
    }

    /**
     * The description is wrapped in a one-element list even when it is null, so the server
     * receives a list holding null. The device string is brand and model, then release, then app
     * version joined by bars; the size string for a 1080 by 2340 screen is "1080x2340".
     */
    public void onMTPage(String url, String desc) {
        List<String> list = new ArrayList<>();
        list.add(desc);
        apiRequestNoLoading(ApiManager.getInstance().reportEvents(url, null, getEncryptUserId(),
                UTDevice.getUtdid(this), Build.BRAND + " " + Build.MODEL + "|" + Build.VERSION.RELEASE + "|" + getMTApp().versionName,
                getMTApp().screenWidth + "x" + getMTApp().screenHeight, list));
    }

    public void onMTEvent(String page, String chapter) {
        onMTEvent(page, chapter, null);
    }

    /**
     * reportEventList takes the chapter before the page, so the arguments are passed in the
     * opposite order from this method's parameters. The description is wrapped into a one-element
     * list as in onMTPage.
     */
    public void onMTEvent(String page, String chapter, String desc) {
        List<String> list = new ArrayList<>();
        list.add(desc);
        apiRequestNoLoading(ApiManager.getInstance().reportEventList(chapter, page, getEncryptUserId(),
                UTDevice.getUtdid(this), Build.BRAND + " " + Build.MODEL + "|" + Build.VERSION.RELEASE + "|" + getMTApp().versionName,
                getMTApp().screenWidth + "x" + getMTApp().screenHeight, list));
    }

    /**
     * Same report as onMTEvent, but with a caller-built attribute list passed through unchanged.
     */
    public void uploadEventWithAttributes(String page, String chapter, List<String> attributes) {
        apiRequestNoLoading(ApiManager.getInstance().reportEventList(
                chapter,
                page,
                getEncryptUserId(),
                UTDevice.getUtdid(this),
                Build.BRAND + " " + Build.MODEL + "|" + Build.VERSION.RELEASE + "|" + getMTApp().versionName,
                getMTApp().screenWidth + "x" + getMTApp().screenHeight,
                attributes));
    }


    /**
     * Registration and unregistration use the same flag, so an override of isEventBusEnabled must
     * return the same value for the whole life of the activity.
     */
    public final void registerEventBus() {
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this);
        }
    }

    public final void unregisterEventBus() {
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }
    }

    public boolean isEventBusEnabled() {
        return false;
    }

    /**
     * api request
     */

    public void apiRequest(ApiRequest request) {
        // Shows the loading view first; ApiSubscriber calls hideLoading when the request ends, on
        // success and on error alike.
        request(request, true);
    }

    /**
     * Used for background reporting, where no loading view or touch interception is wanted.
     */
    public void apiRequestNoLoading(ApiRequest request) {
        request(request, false);
    }

    /**
     * The request is run on the IO scheduler and its result is delivered on the main thread, so
     * every hook below may touch views.
     */
    public void request(ApiRequest request, boolean isShowLoading) {
        if (isShowLoading) {
            showLoading();
        }
        request.observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(request.url, request.tag));
    }

    /**
     * Carries the request url, which chooses where the integer code comes from, and the tag, which
     * is handed to every hook so subclasses can tell requests apart.
     */
    private class ApiSubscriber extends Subscriber {
        public String url;
        public String tag;

        public ApiSubscriber(String url, String tag) {
            this.url = url;
            this.tag = tag;
        }

        @Override
        public void onCompleted() {

        }

        /**
         * Each hook runs in its own try block, so a failing hook does not stop the rest.
         * onIntValueSet receives Integer.MIN_VALUE as the failure marker, and onRequestDone is
         * called from this path only.
         */
        @Override
        public void onError(Throwable e) {
            Logger2.e("Subscriber onError() " + e.getMessage() + ">>>" + url + ">>>" + tag);
            e.printStackTrace();
            try {
                BaseActivity.this.onRequestDone(tag);
            } catch (Exception e2) {
            }

            try {
                BaseActivity.this.onIntValueSet(tag, Integer.MIN_VALUE);
            } catch (Exception e2) {
            }

            try {
                BaseActivity.this.hideLoading();
            } catch (Exception e2) {
            }
        }

        /**
         * The emitted value is cast to ApiError, so every ApiRequest observable is expected to
         * emit that type.
         */
        @Override
        public void onNext(Object value) {
            ApiError apiErrorResp = (ApiError) value;
            // Stored before any hook runs so that getLastError and parseId reflect this response
            // inside the hooks.
            lastError = apiErrorResp;
            // 获取返回 Code
            BaseActivity.this.idText = apiErrorResp.code;
            // On success, onValueSet receives the payload and then onApiResultWithMessage receives
            // code, message and payload. Both share one try block, so an exception in onValueSet
            // skips the second call.
            if (apiErrorResp.isSuccess()) {
                try {
                    BaseActivity.this.onValueSet(tag, apiErrorResp.data);
                    BaseActivity.this.onApiResultWithMessage(BaseActivity.this.idText, apiErrorResp.message, tag, apiErrorResp.data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // A failed response whose code is "DEFAULT" and whose status is Integer.MAX_VALUE
                // is not shown as a message. Instead, onValueSet receives the whole response
                // object rather than its data. Any other failure sends its error message to
                // onApiMessage, which by default shows a toast.
                if ("DEFAULT".equals(apiErrorResp.code) && apiErrorResp.status == Integer.MAX_VALUE) {
                    try {
                        BaseActivity.this.onValueSet(tag, value);
                    } catch (Exception e) {
                    }
                } else {
                    String msg = apiErrorResp.getErrorMessage();
                    try {
                        BaseActivity.this.onApiMessage(tag, msg);
                    } catch (Exception e) {
                    }
                }
            }

            // This runs after both branches, so onIntValueSet sees every response. For the two
            // matched hosts the code string is parsed, so "200" gives 200 and a non-numeric code
            // gives 0. For app_service paths the numeric status is used, and any other url gives
            // 0.
            if (url.contains("pass.learning.example") || url.contains("api-app.learning.example")) {
                int code_i = 0;
                try {
                    code_i = Integer.valueOf(apiErrorResp.code);
                } catch (Exception e) {
                }
                try {
                    BaseActivity.this.onIntValueSet(tag, code_i);
                } catch (Exception e) {
                }
            } else if (url.contains("/app_service/api/")) {
                try {
                    BaseActivity.this.onIntValueSet(tag, apiErrorResp.status);
                } catch (Exception e) {
                }
            } else {
                try {
                    BaseActivity.this.onIntValueSet(tag, 0);
                } catch (Exception e) {
                }
            }

            // Loading is hidden last, after every hook has seen the response.
            try {
                BaseActivity.this.hideLoading();
            } catch (Exception e2) {
            }
        }

    }

    public ApiError getLastError() {
        return lastError;
    }

    /**
     * Parses the last response code: "1024" gives 1024, while null or a non-numeric string gives
     * 0.
     */
    public int parseId() {
        int id = 0;
        try {
            id = Integer.valueOf(idText);
        } catch (Exception e) {
        }
        return id;
    }

    public void onRequestDone(String tag) {

    }

    /**
     * Subclasses that override this must call super to keep the clearing of stored play records
     * when the study-times request succeeds. A null tag throws here, and the try block in
     * ApiSubscriber absorbs it.
     */
    public void onValueSet(String tag, Object value) {
        if (tag.equals("v1/assignment/assignment-study-times")) {
            getMTApp().dataManager.clearPlayRecord();
        }
    }

    public void onIntValueSet(String url, int value) {

    }

    /**
     * The first parameter receives the request tag. Messages for census/chapter tags are dropped,
     * and so are empty messages and that one fixed server text; anything else becomes a toast.
     */
    public void onApiMessage(String url, String message) {
        if (url.indexOf("census/chapter") != -1) {
            return;
        }
        if (!CommonUtils.isEmpty(message) && (!"There was an error at the server.".equals(message))) {
            ToastUtils.showToast(message);
        }

    }

    /**
     * Default does nothing; subclasses override it to read code and message alongside the payload
     * of successful responses.
     */
    public void onApiResultWithMessage(String code, String message, String tag, Object data) {

    }

    /**
     * app
     **/
    public MTApp getMTApp() {
        return app;
    }

    /**
     * Reads the user id from the application singleton and returns 0 when that throws;
     * requestUploadPlayRecord treats 0 as no user.
     */
    public int getMTUserId() {
        try {
            return MTApp.getInstance().getUserId();
        } catch (Exception e) {
            return 0;
        }
    }

    public String getEncryptUserId() {
        return app.getEncryptId();
    }

    /**
     * Sends the app-open census at most once per calendar day in the device time zone, by
     * comparing year, month and day of the stored time with now. For example, 23:50 stored and
     * 00:10 now differ by day, so a report goes out.
     */
    public void updateStudyStatisticsTime() {

        long lastTime = getMTApp().dataManager.getStudyStatisticsTime();
        long currentTime = System.currentTimeMillis();
        Calendar lastDate = Calendar.getInstance();
        lastDate.setTimeInMillis(lastTime);
        int lastYear = lastDate.get(Calendar.YEAR);
        int lastMonth = lastDate.get(Calendar.MONTH);
        int lastDay = lastDate.get(Calendar.DAY_OF_MONTH);
        Calendar currentDate = Calendar.getInstance();
        currentDate.clear();
        currentDate.setTimeInMillis(currentTime);
        int currentYear = currentDate.get(Calendar.YEAR);
        int currentMonth = currentDate.get(Calendar.MONTH);
        int currentDay = currentDate.get(Calendar.DAY_OF_MONTH);
        // The same calendar day means a report was already sent today.
        if (lastYear == currentYear && lastMonth == currentMonth && lastDay == currentDay) {
            return;
        } else {


            // The new time is stored right after the request is fired, without waiting for its
            // result, so a failed report is not retried that day.
            apiRequestNoLoading(ApiManager.getInstance().openAppCensus(getAuthorization()));
            getMTApp().dataManager.setStudyStatisticsTime(currentTime);
        }
    }

    /**
     * token组合
     */
    public String getAuthorization() {
        // The header value is "Bearer " followed by the encrypted id from the application
        // singleton.
        String appIdEncrypt = MTApp.getInstance().getEncryptId();
        String authorization = "Bearer " + appIdEncrypt;
        Logger2.d("Authorization header created");
        return authorization;
    }

    /**
     * Unlike the event reports, this device string starts at the model and leaves out the brand.
     * The request shows the loading view.
     */
    public void uploadAppInfo() {
        String osInfo = Build.MODEL + "|" + Build.VERSION.RELEASE + "|" + getMTApp().versionName;
        apiRequest(ApiManager.getInstance().reportUser(getEncryptUserId(), osInfo));
    }

    /**
     * Stored records are cleared by onValueSet once the server has taken the upload; a failed
     * upload keeps them for the next try. Any exception, such as unparsable JSON, skips the upload,
     * so the records stay stored.
     */
    public void uploadPlayRecordList() {
        try {

            String jsonData = getMTApp().dataManager.getPlayRecord();
            if (CommonUtils.isEmpty(jsonData)) {
                return;
            }
            List<SystemCoursePlayData> playDataArrayList = new ArrayList<>();
            Gson mParser = new Gson();
            // The stored JSON is parsed as a list of PlayRecord, and each record is copied field
            // by field into a SystemCoursePlayData, so all records go up in one batch request.
            List<PlayRecord> getDaoList = (List<PlayRecord>) mParser.fromJson(jsonData, new PlayRecordListToken(this).getType());
            for (PlayRecord playRecord : getDaoList) {
                SystemCoursePlayData systemCoursePlayData = new SystemCoursePlayData(playRecord.userId, playRecord.courseId, playRecord.chapterId, playRecord.currentPosition, playRecord.studyTime,
                        playRecord.currentTimeSeconds);
                playDataArrayList.add(systemCoursePlayData);
            }
            apiRequestNoLoading(ApiManager.getInstance().reportStudyTimes(playDataArrayList));

        } catch (Exception e) {

        }
    }

    /**
     * Opens the system notification settings for this app, choosing the intent by API level. From
     * 8.0 the package goes in the platform's app-package extra. From 5.0 to 7.x the app_package
     * and app_uid extras are used. Below 5.0 the general app details screen is opened instead.
     */
    public void setAppSystemNotify() {
        Intent localIntent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // android 8.0引导
            localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            localIntent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // android 5.0-7.0
            localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            localIntent.putExtra("app_package", getPackageName());
            localIntent.putExtra("app_uid", getApplicationInfo().uid);
        } else {
            // 其他
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        }
        // NEW_TASK allows the settings screen to be started even though it belongs to another
        // app's task.
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(localIntent);
    }

    /**
     * When push is disabled, only this user's alias is removed. Otherwise every existing alias is
     * removed before "norrevex_" plus the user id is set, so user 42 gives "norrevex_42". A missing user
     * throws, and the exception is caught.
     */
    public void setPushAlias() {
        try {
            if (PushSettings.isPushDisabled()) {
                MiPushClient.unsetAlias(this, "norrevex_" + getMTApp().user.getId(), null);
            } else {
                // Clearing every registered alias first ensures that aliases left from an earlier
                // account stop receiving pushes.
                List<String> aliasList = MiPushClient.getAllAlias(BaseActivity.this);
                if (aliasList != null && !aliasList.isEmpty()) {
                    for (String p : aliasList) {
                        MiPushClient.unsetAlias(this, p, null);
                    }
                }

                String alias = "norrevex_" + getMTApp().user.getId();
                if (!TextUtils.isEmpty(alias)) {
                    MiPushClient.setAlias(this, alias, null);
                }
                Logger2.d("MiPush setAlias() alias=" + alias);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Logout User
    public void logoutUser() {

        // Downloads are paused and cancelled first so that no transfer keeps running for the user
        // being logged out; failures are ignored so logout continues.
        try {
            FileDownloader.getImpl().pauseAll();
            DownloadManager2.getInstance().cancelAll();
        } catch (Exception e) {
        }

        try {
            // Unset MiPush aliases
            List<String> aliasList = MiPushClient.getAllAlias(BaseActivity.this);
            // All push aliases are removed regardless of the push setting, so the device stops
            // receiving pushes addressed to this user.
            if (aliasList != null && !aliasList.isEmpty()) {
                for (String p : aliasList) {
                    MiPushClient.unsetAlias(this, p, null);
                }
            }
        } catch (Exception e) {
        }

        // The user is cleared before the broadcast and event, so receivers and subscribers already
        // see the logged-out state.
        getMTApp().clearUser();
        getMTApp().dataManager.clearUserId();
        sendBroadcast(new Intent("com.norrevex.android.user_logout_success"));

        // Posted on the default bus, so only activities that enabled the event bus receive it.
        EventBus.getDefault().post(new GiftEvent().show());

        try {
            // Only a player in the Started state is stopped and its course dropped; a paused
            // course stays in playingCourse.
            if (getMTApp().playingCourse != null && getMTApp().videoPlayer != null && getMTApp().videoPlayer.getPlayerState() == IAliyunVodPlayer.PlayerState.Started) {
                getMTApp().videoPlayer.stop();
                getMTApp().playingCourse = null;
                removeFloatBall();
            }
        } catch (Exception e) {
        }

        // RESULT_OK tells a caller that started this screen for a result that logout happened.
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * A null product does nothing.
     */
    public void startProductOrCourseActivity(Product product, String shareChannel) {
        if (product == null) return;

        // A logged-in user whose product holds exactly one system course goes straight to that
        // course, using the first courseInfo entry. Everyone else lands on the product page with
        // the share channel.
        if (isLogin() && product.isOneCourse() && product.hasOneSystemCourse()) {
            SystemCourseActivity.startCourse(this, product.courseInfo.get(0).courseId);
        } else {
            SystemCourseActivity.startProduct(this, product.productId, shareChannel);
        }
    }

    /**
     * Returns false when the check throws, for example while app is still null before onCreate.
     */
    public boolean isLogin() {
        try {
            if (app.isLoggedIn()) {
                return true;
            }
        } catch (Exception e) {
        }

        return false;
    }

    @Override
    public void handleMsg(Message msg) {
        int what = msg.what;
        // Every message is handled as a progress tick, whatever its what value.
        handleProgressMessage(msg);
    }

    /**
     * scheduleProgress also runs when there is no player, so the loop keeps going. It stops once
     * playback has completed, where playCompletion has cancelled the ticks. An exception in
     * progressUpdate skips the reschedule and ends the loop.
     */
    public final void handleProgressMessage(Message msg) {
        try {
            if (getMTApp().videoPlayer != null) {
                // Type 1 marks a regular tick; the player's position and duration are passed in
                // milliseconds.
                getMTApp().videoPlayer.getCurrentPosition();
                progressUpdate(1, getMTApp().videoPlayer.getMediaInfo().getVideoId(),
                        getMTApp().videoPlayer.getCurrentPosition(),
                        getMTApp().videoPlayer.getDuration());
            }
            // The next tick is queued whether or not the player exists, and is skipped only when
            // it has reached Completed.
            if (getMTApp().videoPlayer == null || getMTApp().videoPlayer.getPlayerState() != IAliyunVodPlayer.PlayerState.Completed) {
                scheduleProgress();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Type 0 comes from refreshBallCoverV2 for a saved position, type 1 from handler ticks, and
     * type 2 cancels the tick loop before the update is drawn.
     */
    public void progressUpdate(int type, String videoId, long position, long duration) {
        try {
            Log.e("MMMMMMMMMMMMMMMMM", "MMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMM>>>>>>>>>>>>>>9:" + type + " source-position:" + getMTApp().playingCourse.getPlayingChapter().getPosition() + ">>>" + position + ">>>" + TimeFormater.formatMs(position) + "<><><>" + duration + ">>>" + getMTApp().videoPlayer.getPlayerState());
            if (type == 2) {
                cancelProgress();
            }
            // A completed player shows duration over duration and hands over to playCompletion;
            // otherwise the text is position over duration, both formatted from milliseconds.
            if (BaseActivity.floatBallProgressText != null) {
                if (getMTApp().playingCourse != null && getMTApp().videoPlayer.getPlayerState() == IAliyunVodPlayer.PlayerState.Completed) {
                    floatBallProgressText.setText(TimeFormater.formatMs(duration) + "/" + TimeFormater.formatMs(duration));
                    playCompletion();
                } else {
                    floatBallProgressText.setText(TimeFormater.formatMs(position) + "/" + TimeFormater.formatMs(duration));
                }

            }
            refreshBallStateV2();
            // Every call counts, including type-0 calls from refreshBallCoverV2. With one tick per
            // second, saving and uploading happens about every fifth second.
            progressTicks++;
            if (progressTicks >= 5) {
                progressTicks = 0;

                // save & upload current playing position
                try {
                    if (getMTApp().playingCourse != null && getMTApp().playingCourse.courseId > 0) {
                        List<Chapter> chapterInfoList = getMTApp().playingCourse.chapterList;

                        List<Chapter> chapters = new ArrayList<>();
                        int size = chapterInfoList.size();

                        // update current play position
                        for (int i = 0; i < size; i++) {
                            Chapter chapterInfo = chapterInfoList.get(i);
                            if (getMTApp().playingCourse.getPlayingChapter().id == chapterInfo.id) {
                                // The position is stored in whole seconds as a string, so 125800
                                // ms becomes "125".
                                chapterInfo.videoPosition = "" + position / 1000;
                            }
                            chapters.add(chapterInfo);
                        }
                        // The chapter list is replaced by a copy holding the same Chapter objects,
                        // now with the updated position on the playing one.
                        getMTApp().playingCourse.chapterList = chapters;

                        // The playing course is rebuilt from the current chapter and saved so it
                        // can be restored later, with the flags that choose the screen it opens.
                        PlayingCourse playingCourse = new PlayingCourse();
                        playingCourse.courseId = getMTApp().playingCourse.getPlayingChapter().courseId;
                        playingCourse.chapterId = getMTApp().playingCourse.getPlayingChapter().id;
                        playingCourse.chapterList = getMTApp().playingCourse.chapterList;
                        if (getMTApp().playingCourse.getPlayingChapter().isVideo()) {
                            playingCourse.getPlayingChapter().playType = 1;
                        } else {
                            playingCourse.getPlayingChapter().playType = 2;
                        }
                        playingCourse.shareInfo = getMTApp().playingCourse.shareInfo;
                        playingCourse.teacherCover = getMTApp().playingCourse.teacherCover;
                        playingCourse.isLocal = getMTApp().playingCourse.isLocal;
                        playingCourse.isDkAudio = getMTApp().playingCourse.isDkAudio;
                        playingCourse.h5Url = getMTApp().playingCourse.h5Url;
                        playingCourse.isNoAuth = getMTApp().playingCourse.isNoAuth;
                        playingCourse.writingAudio = getMTApp().playingCourse.writingAudio;

                        getMTApp().playingCourse = playingCourse;
                        getMTApp().dataManager.setPlayingCourse(playingCourse);

                        // Only playback that is not paused is reported. The study time of 5 sent
                        // by requestUploadPlayRecord matches this five-tick interval.
                        if (getMTApp().playingCourse != null && getMTApp().videoPlayer.getPlayerState() != IAliyunVodPlayer.PlayerState.Paused) {
                            requestUploadPlayRecord(getMTApp().playingCourse.getPlayingChapter().courseId, getMTApp().playingCourse.getPlayingChapter().id, getMTApp().playingCourse.getPlayingChapter().getPosition());
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends one study-time record covering 5 seconds, stamped with the current time in seconds.
     */
    public void requestUploadPlayRecord(int courseId, int chapterId, int currentPosition) {
        // A zero id or a zero position skips the report, so a chapter still at its start is not
        // sent.
        if (courseId <= 0 || chapterId <= 0 || currentPosition <= 0) {
            return;
        }
        // A zero user id, the result when no user can be read, also skips it.
        if (getMTUserId() == 0) {
            return;
        }

        SystemCoursePlayData systemCoursePlayData = new SystemCoursePlayData(
                getMTUserId(),
                courseId,
                chapterId,
                currentPosition,
                5,
                System.currentTimeMillis() / 1000);
        apiRequestNoLoading(ApiManager.getInstance().reportStudyTime(systemCoursePlayData));
    }

    /**
     * Ticks are cancelled, the next chapter is set up, and then a record is uploaded. Because
     * playNextChapter has already replaced playingCourse, the record is for whichever chapter
     * playingCourse holds after the advance.
     */
    public void playCompletion() {
        try {
            cancelProgress();
            playNextChapter();
            requestUploadPlayRecord(getMTApp().playingCourse.getPlayingChapter().courseId, getMTApp().playingCourse.getPlayingChapter().id, getMTApp().playingCourse.getPlayingChapter().getPosition());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the current chapter by id and moves to the first later chapter that has a videoId plus
     * either an audio or a video url. It rebuilds playingCourse for it, updates the bar's views
     * and prepares the player.
     */
    public final void playNextChapter() {
        try {
            if (getMTApp().playingCourse != null && !CommonUtils.isCollectionEmpty(getMTApp().playingCourse.chapterList)) {
                List<Chapter> chapters = getMTApp().playingCourse.chapterList;
                int currentChapterId = getMTApp().playingCourse.chapterId;
                // When the current id is not found, the index stays 0, so the search starts at the
                // second chapter.
                int currentChapterIndex = 0;
                for (int i = 0; i < chapters.size(); i++) {
                    Chapter chapter = chapters.get(i);
                    if (currentChapterId == chapter.id) {
                        currentChapterIndex = i;
                        break;
                    }
                }
                // With three chapters and the current one at index 2, 3 > 2 holds and nothing
                // follows; at index 1 the search goes on from index 2.
                if (currentChapterIndex + 1 > chapters.size() - 1) {
                    // There is not next chapter
                    return;
                }
                Chapter chapterNext = null;
                for (int i = currentChapterIndex + 1; i < chapters.size(); i++) {
                    Chapter chapter = chapters.get(i);
                    // Chapters without a videoId, or with neither url, are skipped, so gaps in the
                    // list are passed over.
                    if (!TextUtils.isEmpty(chapter.videoId) && (!TextUtils.isEmpty(chapter.audioUrl) || !TextUtils.isEmpty(chapter.videoUrl))) {
                        chapterNext = chapter;
                        break;
                    }
                }
                if (chapterNext != null) {
                    PlayingCourse playingCourse = new PlayingCourse();
                    playingCourse.courseId = chapterNext.courseId;
                    playingCourse.chapterId = chapterNext.id;
                    playingCourse.chapterList = getMTApp().playingCourse.chapterList;
                    if (chapterNext.isVideo()) {
                        playingCourse.getPlayingChapter().playType = 1;
                    } else {
                        playingCourse.getPlayingChapter().playType = 2;
                    }
                    playingCourse.shareInfo = getMTApp().playingCourse.shareInfo;
                    playingCourse.teacherCover = getMTApp().playingCourse.teacherCover;
                    // The next chapter is streamed, so isLocal is false. isDkAudio, h5Url and
                    // isNoAuth are not copied and keep the values of a new PlayingCourse.
                    playingCourse.isLocal = false;
                    playingCourse.writingAudio = getMTApp().playingCourse.writingAudio;
                    getMTApp().playingCourse = playingCourse;
                    getMTApp().dataManager.setPlayingCourse(playingCourse);
                    // timeLength is in seconds and is multiplied by 1000 because
                    // TimeFormater.formatMs takes milliseconds.
                    floatBallProgressText.setText(TimeFormater.formatMs(0) + "/" + TimeFormater.formatMs(getMTApp().playingCourse.getPlayingChapter().timeLength * 1000));
                    floatBallCover.setImageUrl(getMTApp().playingCourse.teacherCover).setPlaceholderResource(R.drawable.avatar_default_v282);
                    floatBallTitle.setText(getMTApp().playingCourse.getPlayingChapter().title);

                    if (getMTApp().playingCourse.shareInfo != null) {
                        floatBallSubtitle.setText(getMTApp().playingCourse.shareInfo.title);
                    }
                    preparePlayer();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The pending message 0 is removed first, so at most one tick is queued. It does nothing while
     * handlerHolder is null after removeFloatBallV2, until createFloatBall or preparePlayer obtains a
     * new one.
     */
    public final void scheduleProgress() {
        // Message 0 is the only message the tick loop uses.
        if (handlerHolder != null) {
            handlerHolder.removeMessages(0);
            handlerHolder.sendEmptyMessageDelayed(0, 1000L);
        }
    }

    /**
     * Removes the pending tick so the loop stops until scheduleProgress is called again.
     */
    public final void cancelProgress() {
        if (handlerHolder != null) {
            handlerHolder.removeMessages(0);
            handlerHolder.removeCallbacks(null);
        }

    }

    /**
     * EventBus event handler
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCCLoginSuccess(CCLoginSuccessEvent event) {

    }

    //float ball
    public boolean isFloatBallEnabled() {
        // Off by default. createFloatBall, showFloatBallV2 and hideFloatBallV2 do nothing unless a
        // subclass returns true.
        return false;
    }

    /**
     * Builds a fresh bar at the bottom of this window, binds the static view fields to it and
     * attaches the click listeners.
     */
    public void createFloatBall() {
        // The tick counter starts over on each resume, so the first save after a resume comes five
        // ticks later.
        progressTicks = 0;
        // MainActivity and both chapter-detail screens never get the bar.
        if (this instanceof MainActivity || this instanceof ChapterDetailActivity || this instanceof ChapterDetailV2Activity) {
            return;
        }
        if (!isFloatBallEnabled()) {
            return;
        }
        // A logged-out user loses any bar and its playing course.
        if (isLogin() == false) {
            removeFloatBallV2();
            return;
        }

        int marginButtom = getResources().getDimensionPixelSize(R.dimen.gap);
        int marginLeft = getResources().getDimensionPixelSize(R.dimen.an_gap_h);
        int marginRight = getResources().getDimensionPixelSize(R.dimen.an_gap_h);

        // These two screens use the horizontal gap as their bottom margin as well.
        if (this instanceof GoodsCategoriesV2Activity || this instanceof CourseLabelActivity) {
            marginButtom = getResources().getDimensionPixelSize(R.dimen.an_gap_h);
        }

        {
            // removeFloatBallV2 may have dropped the holder, so a new one is obtained before the
            // callback is set.
            if (handlerHolder == null) {
                handlerHolder = HandlerHolder.obtain();
            }
            // Ticks now reach this activity's handleMsg, whichever activity scheduled them before.
            handlerHolder.setCallback(this);

            // The bar is added to the window's content frame, above the activity's own layout.
            mBarContent = (FrameLayout) getWindow().getDecorView().findViewById(android.R.id.content);
            // The bar an earlier resume added to this screen makes way for the new one.
            mBarContent.removeView(mBarContent.findViewById(R.id.fb_player_bar));

            // Inflated without a parent, so the layout params are supplied when the view is added
            // below.
            mBar = getLayoutInflater().inflate(R.layout.fb_player_v2, null);

            // A. 过渡动画的效果
            LayoutTransition transition = new LayoutTransition();
            transition.setDuration(800);//过渡动画持续时间
            // The transition animates the bar's addition to and removal from the content frame
            // over 800 ms.
            mBarContent.setLayoutTransition(transition);

            // Wrap-content at the bottom of the frame, with margins from the dimensions chosen
            // above.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.bottomMargin = marginButtom;
            layoutParams.leftMargin = marginLeft;
            layoutParams.rightMargin = marginRight;
            mBarContent.addView(mBar, layoutParams);

            floatBallCover = (CircleImageView) mBar.findViewById(R.id.float_ball_cover);
            floatBallTitle = (TextView) mBar.findViewById(R.id.float_ball_title);
            floatBallSubtitle = (TextView) mBar.findViewById(R.id.float_ball_subtitle);
            floatBallProgressText = (TextView) mBar.findViewById(R.id.rt_loading_textview);

            floatBallRefactorView = mBar.findViewById(R.id.float_ball_refactor);
            floatBallPlayView = mBar.findViewById(R.id.float_ball_play);
            floatBallCloseView = mBar.findViewById(R.id.float_ball_close);
            // floatBallStateIcon is bound only after this call, so the refresh that follows sets
            // the icon on the new bar.
            refreshBallCoverV2();
            floatBallStateIcon = (ImageView) mBar.findViewById(R.id.float_ball_state);
            refreshBallStateV2();

            // If audio is already playing, the tick loop restarts for this activity.
            if (getMTApp().playingCourse != null && getMTApp().videoPlayer != null && getMTApp().videoPlayer.getPlayerState() == IAliyunVodPlayer.PlayerState.Started) {
                initMediaInfo();
            }
            // Each listener receives this activity, so its click acts on the screen that built the
            // bar.
            floatBallCover.setOnClickListener(new FloatBallCoverClickListener(this));

            floatBallRefactorView.setOnClickListener(new FloatBallRefactorClickListener(this));

            floatBallPlayView.setOnClickListener(new FloatBallPlayClickListener(this));

            floatBallCloseView.setOnClickListener(new FloatBallCloseClickListener(this));
        }
    }

    /**
     * Restarts the tick loop and sets the pause icon, but only while a course is playing.
     * videoPlayer is read without a null check here.
     */
    public void initMediaInfo() {
        if (getMTApp().playingCourse != null && getMTApp().videoPlayer.getPlayerState() == IAliyunVodPlayer.PlayerState.Started) {
            scheduleProgress();
            refreshBallStateV2();
        }
    }

    /**
     * Toggles playback from the bar. A Started player pauses, and a Paused or Completed player
     * starts. Any other state prepares the current chapter from scratch. Pausing does not cancel
     * the ticks; handleProgressMessage keeps rescheduling until Completed.
     */
    public void playMediaInfo() {
        if (getMTApp().playingCourse != null && getMTApp().videoPlayer.getPlayerState() == IAliyunVodPlayer.PlayerState.Started) {
            getMTApp().videoPlayer.pause();
            refreshBallStateV2();
        } else if (getMTApp().playingCourse != null && (getMTApp().videoPlayer.getPlayerState() == IAliyunVodPlayer.PlayerState.Paused || getMTApp().videoPlayer.getPlayerState() == IAliyunVodPlayer.PlayerState.Completed)) {
            getMTApp().videoPlayer.start();
            refreshBallStateV2();
        } else {
            // Covers states such as idle or stopped, where the source must be loaded again.
            preparePlayer();

        }
    }

    /**
     * Opens the full screen for what the bar is playing.
     */
    public void refactorFloatPlay() {

        // The FloatBallEvent is posted before the new screen starts, so enabled subscribers react
        // first.
        EventBus.getDefault().post(new FloatBallEvent());

        PlayingCourse playingCourse = getMTApp().playingCourse;
        // The flags are checked in order: isDkAudio opens the web page, isLocal opens the local
        // video player, writingAudio opens the V2 chapter screen, and anything else opens the
        // standard chapter screen.
        if (playingCourse.isDkAudio) {
            SystemCourseActivity.startWeb(this, playingCourse.h5Url);
        } else if (playingCourse.isLocal) {
            CacheVideo currentCacheVideo = new CacheVideo();
            Chapter playingChapter = playingCourse.getPlayingChapter();
            // The cached-video record reuses the chapter id as videoId and the course id as
            // taskId, and resumes at the chapter's saved position.
            currentCacheVideo.videoId = playingCourse.chapterId;
            currentCacheVideo.taskId = playingCourse.courseId;
            currentCacheVideo.title = playingChapter.title;
            currentCacheVideo.cover = playingChapter.cover;
            currentCacheVideo.path = playingChapter.videoUrl;
            currentCacheVideo.position = playingChapter.getPosition();
            VideoPlayerActivity.start(BaseActivity.this, currentCacheVideo);
        } else if (playingCourse.writingAudio) {
            ChapterDetailV2Activity.start(BaseActivity.this, playingCourse.courseId, playingCourse.chapterId, playingCourse.shareInfo, playingCourse.isNoAuth);
        } else {
            ChapterDetailActivity.start(BaseActivity.this, playingCourse.courseId, playingCourse.chapterId, playingCourse.shareInfo, playingCourse.isNoAuth);
        }
    }

    /**
     * The icon shows the action a tap performs: the pause icon while the player is Started, and
     * the play icon in every other case, including when there is no player.
     */
    public void refreshBallStateV2() {
        if (floatBallStateIcon != null) {
            if (getMTApp().playingCourse != null && getMTApp().videoPlayer != null && getMTApp().videoPlayer.getPlayerState() == IAliyunVodPlayer.PlayerState.Started) {
                floatBallStateIcon.setImageResource(R.drawable.ic_fb_player_state_pause);
            } else {
                floatBallStateIcon.setImageResource(R.drawable.ic_fb_player_state_play);
            }
        }
    }

    /**
     * Fills the bar's cover, title and subtitle from playingCourse.
     */
    public void refreshBallCoverV2() {
        if (getMTApp().playingCourse != null) {
            floatBallCover.setImageUrl(getMTApp().playingCourse.teacherCover).setPlaceholderResource(R.drawable.avatar_default_v282);
            if (getMTApp().playingCourse.getPlayingChapter() != null) {
                floatBallTitle.setText(getMTApp().playingCourse.getPlayingChapter().title);
                // A saved position greater than 0 is drawn as a type-0 update. Seconds are
                // multiplied by 1000, so a position of 90 in a 600-second chapter shows 90000 ms
                // over 600000 ms. This call also counts as a tick.
                if (getMTApp().playingCourse.getPlayingChapter().getPosition() > 0) {
                    progressUpdate(0, getMTApp().playingCourse.getPlayingChapter().videoUrl, getMTApp().playingCourse.getPlayingChapter().getPosition() * 1000, getMTApp().playingCourse.getPlayingChapter().timeLength * 1000);
                }
            }

            if (getMTApp().playingCourse.shareInfo != null) {
                floatBallSubtitle.setText(getMTApp().playingCourse.shareInfo.title);
            }
        }
    }

    /**
     * Loads the current chapter into the shared player and starts it when ready.
     */
    public final void preparePlayer() {
        try {
            // A holder is obtained again in case removeFloatBallV2 dropped it, so later ticks have
            // a handler.
            if (handlerHolder == null) {
                handlerHolder = HandlerHolder.obtain();
            }

            // Video chapters use the video url and all others use the audio url.
            AliyunLocalSource.AliyunLocalSourceBuilder arb = new AliyunLocalSource.AliyunLocalSourceBuilder();
            if (getMTApp().playingCourse.getPlayingChapter().isVideo()) {
                arb.setSource(getMTApp().playingCourse.getPlayingChapter().videoUrl);
            } else {
                arb.setSource(getMTApp().playingCourse.getPlayingChapter().audioUrl);
            }
            AliyunLocalSource mAliyunLocalSource = arb.build();
            // Auto-play is switched on so the chapter starts as soon as preparation finishes.
            getMTApp().videoPlayer.prepareAsync(mAliyunLocalSource);
            getMTApp().videoPlayer.setAutoPlay(true);

            getMTApp().videoPlayer.setOnPreparedListener(new PlayerPreparedListener(BaseActivity.this));

            // Completion feeds playCompletion, which advances to the next chapter, so the chapters
            // of a course play in sequence.
            getMTApp().videoPlayer.setOnCompletionListener(new IAliyunVodPlayer.OnCompletionListener() {
                @Override
                public void onCompletion() {
                    playCompletion();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.d("handleFloatBallV2 Exception:" + e.getMessage());
        }
    }


    /**
     * Sets the icon of the older ballIcon-based ball: the pause icon while playing, and play
     * otherwise.
     */
    public void refreshBallState() {
        if (getMTApp().playingCourse != null && getMTApp().videoPlayer.getPlayerState() == IAliyunVodPlayer.PlayerState.Started) {
            ballIcon.setImageResource(R.drawable.ic_fb_pause);
        } else {
            ballIcon.setImageResource(R.drawable.ic_fb_play);
        }
    }

    /**
     * The older floating ball and its icon; removeFloatBall detaches floatBall from the window's
     * content frame.
     */
    public View floatBall;
    public ImageView ballIcon;

    /**
     * Shows the play icon on the older ball, if it exists.
     */
    public void changeBallStateToPaused() {
        try {
            if (ballIcon != null) {
                ballIcon.setImageResource(R.drawable.ic_fb_play);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Reads the notification app-op for this app through reflection and returns true only when the
     * mode is MODE_ALLOWED. Any reflection failure returns false.
     */
    public boolean isNotificationEnabled() {
        AppOpsManager mAppOps = (AppOpsManager) this.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = this.getApplicationInfo();
        String pkg = this.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        Class appOpsClass = null;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            // checkOpNoThrow is looked up with the signature of an int op, an int uid and a
            // package name.
            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");

            // OP_POST_NOTIFICATION is a static field, so Field.get ignores its argument.
            int value = (Integer) opPostNotificationValue.get(Integer.class);
            return ((Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Request code for the install-permission settings screen opened by startInstallPermission.
     */
    public static final int INSTALL_PERMISS_CODE = 88;

    public boolean isNotificationEnabledV2() {
        return NotificationManagerCompat.from(this).areNotificationsEnabled();
    }

    /**
     * Opens the system screen where the user can let this app install packages. The version
     * details ride along as intent extras.
     */
    public final void startInstallPermission(Version version) {

        Uri packageURI = Uri.parse("package:" + getPackageName());

        //注意这个是8.0新API
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        intent.putExtra("versionName", version.versionName);
        intent.putExtra("description", version.description);
        intent.putExtra("downloadUrl", version.downloadUrl);

        // The result comes back with INSTALL_PERMISS_CODE so a subclass can resume the update once
        // the screen closes.
        startActivityForResult(intent, INSTALL_PERMISS_CODE);
    }

    /**
     * Static bridge so helper callbacks holding a BaseActivity can open the permission screen.
     */
    public static void requestInstallPermission(BaseActivity baseActivity, Version version) {
        baseActivity.startInstallPermission(version);
    }

    /**
     * From 8.0, installing an APK needs the unknown-sources permission. Without it a rationale
     * dialog comes first, and its callback carries the version on. With the permission, or on
     * older releases, the update dialog opens directly.
     */
    public void setInstallPermission(final Version version) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean intall = getPackageManager().canRequestPackageInstalls();
            if (!intall) {
                DialogUtils2.showConfirmDialogByResId(this, R.string.install_permisss_rationale, new VersionUpgradeCallback(BaseActivity.this, version));
                return;
            }
            (new UpdateDialogHelper()).showUpdateDialog(this, getMTApp().downloadDir, version.versionName, version.description, version.downloadUrl, version.isForce());
        } else {
            (new UpdateDialogHelper()).showUpdateDialog(this, getMTApp().downloadDir, version.versionName, version.description, version.downloadUrl, version.isForce());
        }
    }

    public static void allowUnKnowSrc(Context context) {
        try {
            // Writing a global setting needs a system-level permission. The SecurityException
            // raised when it is missing is ignored, and the setting stays as it was.
            Settings.Global.putInt(context.getContentResolver(), Settings.Global.INSTALL_NON_MARKET_APPS, 1);
        } catch (SecurityException securityException) {

        }
    }

    /**
     * Static setters and getters let helper classes reach these fields; each setter returns the
     * value it stored.
     */
    public static ApiError setLastError(BaseActivity baseActivity, ApiError error) {
        baseActivity.lastError = error;
        return error;
    }

    public static String setIdText(BaseActivity baseActivity, String idText) {
        baseActivity.idText = idText;
        return idText;
    }

    public static String getIdText(BaseActivity baseActivity) {
        return baseActivity.idText;
    }

    /**
     * After the install-permission rationale is confirmed, the update dialog itself.
     */
    public static void showUpgradeDialog(BaseActivity activity, Version version) {
        new UpdateDialogHelper().showUpdateDialog(activity, activity.getMTApp().downloadDir, version.versionName, version.description, version.downloadUrl, version.isForce());
    }

    /**
     * Static bridge so helper classes holding a BaseActivity can restart its tick loop.
     */
    public static void scheduleProgress(BaseActivity baseActivity){
        baseActivity.scheduleProgress();
    }


    /**
     * Acts only when a bar has been built. It stops the player, ends the tick loop, detaches the
     * bar and clears both the saved and the in-memory playing course.
     */
    public void removeFloatBallV2() {
        try {
            if (mBar!=null) {
                // From here on, showFloatBallV2 and hideFloatBallV2 do nothing.
                floatBarRemoveTag = true;
                if (getMTApp().videoPlayer != null) {
                    getMTApp().videoPlayer.stop();
                }
                cancelProgress();
                // The holder is dropped, so scheduleProgress stays a no-op until createFloatBall
                // or preparePlayer obtains a new one.
                handlerHolder = null;
                mBarContent.removeView(mBarContent.findViewById(R.id.sb_dim_layout));
                mBarContent.removeView(mBar);
                // An empty PlayingCourse is saved in place of the course, so a restored course has
                // id 0 and onResume removes the bar again.
                getMTApp().dataManager.setPlayingCourse(new PlayingCourse());
                getMTApp().playingCourse = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes the bar and any dim layout visible again, looking for the dim layout both in the
     * content frame and inside the bar.
     */
    public void showFloatBallV2() {

        if (isFloatBallEnabled() && !floatBarRemoveTag) {
            if (mBarContent != null && mBarContent.findViewById(R.id.sb_dim_layout) != null) {
                mBarContent.findViewById(R.id.sb_dim_layout).setVisibility(View.VISIBLE);
            }

            if (mBar != null) {
                mBar.setVisibility(View.VISIBLE);
                if (mBar.findViewById(R.id.sb_dim_layout) != null) {
                    mBar.findViewById(R.id.sb_dim_layout).setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Hides the bar with INVISIBLE, so it keeps its place in the layout and showFloatBallV2 can
     * bring it back.
     */
    public void hideFloatBallV2() {
        try {
            if (!isFloatBallEnabled()) {
                return;
            }
            if (floatBarRemoveTag) {
                return;
            }
            if (mBarContent != null) {
                // If no dim layout exists, the lookup returns null, and the resulting exception,
                // caught below, ends the method before the bar itself is hidden.
                mBarContent.findViewById(R.id.sb_dim_layout).setVisibility(View.INVISIBLE);
            }

            if (mBar != null) {
                mBar.setVisibility(View.INVISIBLE);
                mBar.findViewById(R.id.sb_dim_layout).setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Detaches the older floating ball only when it is attached; any failure is ignored.
     */
    public void removeFloatBall() {
        try {
            if (floatBall != null && floatBall.getParent() != null) {
                FrameLayout rootContainer = (FrameLayout) getWindow().getDecorView().findViewById(android.R.id.content);
                rootContainer.removeView(floatBall);
            }
        } catch (Exception e) {
        }

    }


}
