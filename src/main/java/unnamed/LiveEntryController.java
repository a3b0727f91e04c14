/*
 * Loads a live course's detail and routes the user to the live room, the product page, a chapter
 * player, or the login screen. loadLiveDetail sends a request through requestData. ApiSubscriber
 * then passes each response, by request path, to onApiSuccess or onApiError. A live-detail success
 * stores liveData and calls login(70, ...). startLoginFlow either calls routeToLive at once or
 * opens LoginActivity after registering on EventBus, and onCCLoginSuccess resumes routeToLive
 * later. liveData must be set before startLoginFlow runs for a logged-out user, because that path
 * reads liveData.liveDetail with no null check.
 */
package unnamed;

import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Intent;
import android.text.TextUtils;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.norrevex.android.MTApp;
import com.norrevex.android.api.model.response.CataLogData;
import com.norrevex.android.api.model.response.CcliveData;
import com.norrevex.android.course.ui.ChapterDetailActivity;
import com.norrevex.android.course.ui.ChapterDetailV2Activity;
import com.norrevex.android.course.ui.SystemCourseActivity;
import com.norrevex.android.model.event.CCLoginSuccessEvent;
import com.norrevex.android.ui.base.BaseActivity;
import com.norrevex.android.user.ui.in.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 直播入口
 */

public class LiveEntryController {
    /**
     * Overwritten by ApiSubscriber.onNext on every response, so it holds the code of whichever
     * request answered last.
     */
    public String responseCode;
    public ApiError response;
    /**
     * Set only by a successful live-detail response; routeToLive returns early while it is null,
     * but loginDwLive reads it directly.
     */
    public CcliveData liveData;
    public int goodsId, courseId;
    public BaseActivity activity;
    /**
     * Static, so every instance shares it and the most recent login call sets it.
     */
    public static int loginRequestCode;
    /**
     * Set to true when this controller registers on EventBus, so that onCCLoginSuccess knows to
     * unregister it.
     */
    public boolean pendingLogin = false;

    public LiveEntryController(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * A zero goodsId or courseId stops here, with no request and no change to the stored ids;
     * otherwise the ids are kept for the product page, the chapter request and stamping onto
     * liveData.
     */
    public void loadLiveDetail(int goodsId, int courseId) {
        if (goodsId == 0 || courseId == 0) {
            return;
        }
        this.goodsId = goodsId;
        this.courseId = courseId;
        requestData(ApiManager.getInstance().getLiveDetail(buildAuthorization(), String.valueOf(this.goodsId), String.valueOf(this.courseId)));
    }

    public void onRequestStart(String path) {

    }

    public void onApiSuccess(String path, Object data) {
        // Dispatch matches the request path exactly, so a response whose path matches neither
        // string is silently ignored.
        if (path.equals("v2100/assignment/chapterinfo")) {
            final CataLogData cataLogData = (CataLogData) data;

            // Any exception here, such as a non-numeric chapterId, is logged and nothing opens.
            try {
                // media_type "2" selects ChapterDetailV2Activity; any other value selects the
                // original chapter screen with the same arguments.
                if (null != cataLogData.cataLogInfo
                        && TextUtils.equals(cataLogData.cataLogInfo.media_type, "2")) {
                    ChapterDetailV2Activity.start(activity, cataLogData.cataLogInfo.id, Integer.parseInt(cataLogData.chapterId), cataLogData.cataLogInfo.share_info, false, "");
                } else {
                    ChapterDetailActivity.start(activity, cataLogData.cataLogInfo.id, Integer.parseInt(cataLogData.chapterId), cataLogData.cataLogInfo.share_info, false, "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (path.equals("/v2000/live/detail")) {
            // The ids stored by loadLiveDetail are copied onto the response as strings. Login then
            // uses request code 70, which is the only code onCCLoginSuccess accepts.
            CcliveData ccliveData = (CcliveData) data;
            if (ccliveData != null) {
                liveData = ccliveData;
                liveData.goods_id = String.valueOf(goodsId);
                liveData.course_id = String.valueOf(courseId);
                login(70, "to_cclive");
            }
        }
    }

    public void onApiError(String path, String errorMessage) {
        // A message is shown only when it is non-empty and is not the generic server-error text.
        if (!CommonUtils.isEmpty(errorMessage) && !"There was an error at the server.".equals(errorMessage)) {
            ToastUtils.showToast(errorMessage);
        }
    }

    public void onRequestFailed(String path, int errorCode) {
    }

    public void requestData(ApiRequest apiRequest) {
        requestAndSubscribe(apiRequest, true);
    }

    /**
     * The request runs on the io scheduler and its callbacks arrive on the main thread, so
     * onApiSuccess can start activities directly.
     */
    public void requestAndSubscribe(ApiRequest apiRequest, boolean showLoading) {
        apiRequest.observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(apiRequest.tag, apiRequest.path));
    }

    public void login(int reqCode, String source) {
        // The code is stored before the flow starts, so it is already set when any later callback
        // reads it.
        loginRequestCode = reqCode;
        startLoginFlow(reqCode, source, null);
    }

    /**
     * A logged-in user goes straight to routeToLive; a logged-out user goes to the product page
     * for a paid course, or to the login screen for a free one.
     */
    public void startLoginFlow(int reqCode, String analyticsChannel, String loginChannel) {
        if (activity.isLogin()) {
            routeToLive();
            return;
        }
        // Example: a real_price of "0" parses to 0 and leads to the login screen, while "9.9"
        // parses to 9.9 and opens the product page.
        final float realPrice = DateUtils.parseFloat(liveData.liveDetail.real_price);
        if (realPrice > 0) {
            SystemCourseActivity.startProduct(activity, goodsId, "f75f803cb2ef7915");
        } else {
            // Registers only once. pendingLogin tells onCCLoginSuccess to unregister; a login left
            // without success unregisters when the activity is destroyed.
            if (!EventBus.getDefault().isRegistered(LiveEntryController.this)) {
                pendingLogin = true;
                EventBus.getDefault().register(LiveEntryController.this);
                activity.getLifecycle().addObserver(new GenericLifecycleObserver() {
                    @Override
                    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_DESTROY && EventBus.getDefault().isRegistered(LiveEntryController.this)) {
                            EventBus.getDefault().unregister(LiveEntryController.this);
                        }
                    }
                });
            }
            // If loginChannel is null or empty, the "analytics_channel" extra falls back to
            // "from_others".
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.putExtra("channel", analyticsChannel);
            intent.putExtra("analytics_channel", CommonUtils.isEmpty(loginChannel) ? "from_others" : loginChannel);
            activity.startActivityForResult(intent, 1910);
        }
    }

    /**
     * Chooses a route by comparing the server timestamp with the live window. Example with start
     * 200 and end 300: a current time of 150 or 250 counts as upcoming or live, and 300 or later
     * counts as ended. A current time of exactly 200 matches neither strict comparison, so it also
     * takes the ended branch.
     */
    public void routeToLive() {
        if (liveData == null) return;
        final CcliveData.LiveDetail liveDetail = liveData.liveDetail;
        final long currentTimestamp = DateUtils.parseLong(liveData.server_timestamp);
        final long liveStartTimestamp = DateUtils.parseLong(liveDetail.startTime);
        final long liveEndTimestamp = DateUtils.parseLong(liveDetail.endTime);
        float price = DateUtils.parseFloat(liveDetail.real_price);
        final int signUp = DateUtils.parseInt(liveDetail.signUp);
        if ((currentTimestamp > liveStartTimestamp && currentTimestamp < liveEndTimestamp)
                || currentTimestamp < liveStartTimestamp) {
            // A paid live opens the room only for a user with signUp 1 and sends anyone else to
            // the product page; a free live always opens the room.
            if (price > 0) {
                if (signUp == 1) {
                    loginDwLive();
                } else {
                    SystemCourseActivity.startProduct(activity, goodsId, "f75f803cb2ef7915");
                }
            } else {
                loginDwLive();
            }
        } else {
            if (signUp == 1) {
                // The ended-live replay is fetched as chapter info, and its response is handled by
                // the chapterinfo branch of onApiSuccess.
                requestData(ApiManager.getInstance().getChapterInfo((buildAuthorization()), courseId, MTApp.getInstance().versionCode, "1", "0"));
            } else {
                SystemCourseActivity.startProduct(activity, goodsId, "f75f803cb2ef7915");
            }
        }
    }

    public String buildAuthorization() {
        // Every request made here sends this Bearer header, built from the app's encrypted id.
        return "Bearer " + MTApp.getInstance().getEncryptId();
    }

    /**
     * Raw RxJava subscriber that carries the request's tag and path so each response can be routed
     * by path.
     */
    private class ApiSubscriber extends Subscriber {
        public String tag, path;

        public ApiSubscriber(String tag, String path) {
            this.tag = tag;
            this.path = path;
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // After logging, it calls the two failure hooks with Integer.MIN_VALUE as the error
            // code; each call is wrapped so an exception in a hook is swallowed.
            Logger2.log("Subscriber onError() " + e.getMessage() + ">>>" + tag + ">>>" + path);
            e.printStackTrace();
            try {
                onRequestStart(path);
            } catch (Exception ex) {
            }
            try {
                onRequestFailed(path, Integer.MIN_VALUE);
            } catch (Exception ex) {
            }
        }

        @Override
        public void onNext(Object obj) {
            // Each emission is treated as an ApiError envelope and stored as the latest response
            // before being sent to the success or error handler.
            ApiError apiError = (ApiError) obj;
            response = apiError;
            responseCode = apiError.code;

            if (apiError.isSuccess()) {
                try {
                    onApiSuccess(path, apiError.data);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                String errorMessage = apiError.getErrorMessage();

                try {
                    onApiError(path, errorMessage);
                } catch (Exception ex) {
                }
            }
        }
    }

    /**
     * Builds the DWLive login from the live detail's room id and ccuid, using the encrypted app id
     * as both viewer name and token. LiveLoginCallback receives the result, and an exception from
     * startLogin is shown as a toast.
     */
    public final void loginDwLive() {
        final LoginInfo loginInfo = new LoginInfo();
        loginInfo.setRoomId(liveData.liveDetail.live_roomid);
        loginInfo.setUserId(liveData.liveDetail.ccuid);
        loginInfo.setViewerName(MTApp.getInstance().getEncryptId());
        loginInfo.setViewerToken(MTApp.getInstance().getEncryptId());
        DWLive.getInstance().setDWLiveLoginParams(new LiveLoginCallback(this), loginInfo);
        try {
            DWLive.getInstance().startLogin();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(e.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCCLoginSuccess(CCLoginSuccessEvent event) {
        // Only events carrying request code 70, the code used by onApiSuccess, resume routing; all
        // others are ignored.
        if (event.requestCode != 70) {
            return;
        }
        try {
            if (pendingLogin)
                EventBus.getDefault().unregister(LiveEntryController.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Routing is skipped whenever CommonUtils.isFastClick() reports true.
        if (CommonUtils.isFastClick()) return;
        routeToLive();
    }
}
