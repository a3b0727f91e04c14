/*
 * Exposes methods that JavaScript running in a WebView can call by name, through Android's
 * JavascriptInterface mechanism, and turns each call into work on the UI thread of the screen that
 * built the bridge. Each of the six constructors fills one host reference plus the shared
 * JsBridgeHandler, and leaves the other hosts null. Each bridge method therefore picks its target
 * by testing the host fields in a fixed order, most often mActivity, then wActivityV2, then
 * cActivity. Most methods parse their JSON argument with Gson into a JSData type and then post a
 * small Runnable that carries this object and the parsed data. Exceptions inside the try blocks
 * are caught and dropped, so a malformed call from the page ends silently, and isWXAppInstalled
 * returns null.
 */
package com.norrevex.android.course.interact;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.norrevex.android.course.ui.ChapterDetailActivity;
import com.norrevex.android.course.ui.ClockCourseActivity;
import com.norrevex.android.course.ui.SystemCourseActivity;
import com.norrevex.android.study.ui.WebViewFragment;
import com.norrevex.android.ui.WebViewActivity;
import com.norrevex.android.ui.WebViewActivityV2;

import java.util.List;

import unnamed.AddNotificationListHolder;
import unnamed.AudioInfoRunnable;
import unnamed.AudioInfoRunnable2;
import unnamed.AudioInfoRunnable3;
import unnamed.AudioPauseRunnable;
import unnamed.AudioPauseRunnable2;
import unnamed.AudioPauseRunnable3;
import unnamed.AudioPlayRunnable;
import unnamed.AudioSeekRunnable;
import unnamed.AudioSeekRunnable2;
import unnamed.CallTelRunnable;
import unnamed.CloseRunnable;
import unnamed.CloseRunnable2;
import unnamed.CommonUtils;
import unnamed.CopyTextRunnable;
import unnamed.CopyTextRunnable2;
import unnamed.CopyTextRunnable3;
import unnamed.CopyTextTask;
import unnamed.FinishActivityRunnable3;
import unnamed.HideShareRunnable;
import unnamed.HideShareRunnable2;
import unnamed.HideStatusbarRunnable;
import unnamed.HideToolbarRunnable;
import unnamed.HideTopButtonsRunnable;
import unnamed.JsAudioSeekTask;
import unnamed.JsBridgeHandler;
import unnamed.JsCallTask;
import unnamed.JsCallTelTask;
import unnamed.JsInterfaceFRunnable;
import unnamed.JsInterfaceGRunnable;
import unnamed.JsInterfaceRunnableD;
import unnamed.JsInterfaceRunnableE;
import unnamed.JsInterfaceRunnableG;
import unnamed.JsInterfaceRunnableL;
import unnamed.JsInterfaceTask;
import unnamed.JsInterfaceTask2;
import unnamed.JsMethodCaller;
import unnamed.JsMethodInvokeC;
import unnamed.JsMethodInvokeI;
import unnamed.JsMethodRunnable;
import com.google.gson.Gson;
import unnamed.JumpRunnable;
import unnamed.JumpRunnable2;
import unnamed.JumpRunnable3;
import unnamed.JumpRunnable4;
import unnamed.JumpRunnable5;
import unnamed.Logger2;
import unnamed.MiniProgramRunnable;
import unnamed.MiniProgramRunnable2;
import unnamed.OpenCacheManagerRunnable;
import unnamed.OpenMiniProgramRunnable;
import unnamed.OpenWXAppRunnable;
import unnamed.PlayAudioRunnable;
import unnamed.PlayAudioTask;
import unnamed.RefreshCourseRunnable;
import unnamed.ReloadRunnable;
import unnamed.RemoveChapterVideoCacheRunnable;
import unnamed.RemoveNotificationTask;
import unnamed.SaveImageRunnable;
import unnamed.SaveImageRunnable2;
import unnamed.SaveImageTask3;
import unnamed.ShareBonusTask;
import unnamed.ShareRunnable;
import unnamed.ShareRunnable2;
import unnamed.ShareRunnable3;
import unnamed.ShowClockShareRunnable;
import unnamed.ShowDiplomaRunnable;
import unnamed.ShowHomeworkRunnable;
import unnamed.ShowHomeworkRunnable2;
import unnamed.ShowListRunnable;
import unnamed.ShowLoginRunnable;
import unnamed.ShowLoginRunnable2;
import unnamed.ShowLoginTask;
import unnamed.ShowLoginTask2;
import unnamed.ShowShareButtonRunnable;
import unnamed.ShowShareButtonTask;
import unnamed.ShowShareButtonTask2;
import unnamed.ShowShareMarkRunnable;
import unnamed.ShowSmsLoginRunnable;
import unnamed.ShowSmsLoginRunnable2;
import unnamed.ShowSmsLoginRunnable3;
import unnamed.ShowStatusbarRunnable;
import unnamed.ShowStatusbarRunnable2;
import unnamed.ShowStatusbarRunnable3;
import unnamed.ShowTipRunnable;
import unnamed.ShowTipRunnable2;
import unnamed.ShowTipRunnable3;
import unnamed.ShowToolbarRunnable;
import unnamed.ShowToolbarRunnable2;
import unnamed.ShowTopButtonsRunnable;
import unnamed.ShowTopButtonsRunnable2;
import unnamed.ShowTopButtonsRunnable3;
import unnamed.ShowYqkRunnable;
import unnamed.StartWechatRunnable;
import unnamed.ToolbarVisibilityRunnable;
import unnamed.ToolbarVisibilityTask;
import unnamed.ToolbarVisibilityTask2;
import unnamed.WXPayRunnable;
import unnamed.WXPayTask;

/**
 * 供 js 调用的 java 方法
 */
public class JSInterface {

    /**
     * Host references, all public. Each constructor sets only one of them. The bridge methods use
     * null checks on these fields as their dispatch test, so whichever field is non-null decides
     * which Runnable class runs.
     */
    public SystemCourseActivity mActivity;
    public WebViewFragment mWebViewFragment;
    public WebViewActivity wActivity;
    public ChapterDetailActivity mActivitys;
    public WebViewActivityV2 wActivityV2;
    public ClockCourseActivity cActivity;

    /**
     * Every constructor stores its handler argument here alongside its one host.
     */
    public JsBridgeHandler mJSMethod;

    /**
     * Binds the bridge to a SystemCourseActivity. Almost every method tests mActivity first, so
     * this host takes the first branch of each dispatch chain.
     */
    public JSInterface(SystemCourseActivity activity, JsBridgeHandler JSMethod) {
        mActivity = activity;
        mJSMethod = JSMethod;
    }

    /**
     * Binds the bridge to a fragment. Only copyText, appJump and showLogin reach it, each through
     * getActivity().
     */
    public JSInterface(WebViewFragment webViewFragment, JsBridgeHandler JSMethod) {
        mWebViewFragment = webViewFragment;
        mJSMethod = JSMethod;
    }

    /**
     * Binds the bridge to a WebViewActivity. Of the bridge methods, only appJump tests wActivity.
     */
    public JSInterface(WebViewActivity activity, JsBridgeHandler JSMethod) {
        wActivity = activity;
        mJSMethod = JSMethod;

    }

    public JSInterface(ChapterDetailActivity activity, JsBridgeHandler JSMethod) {
        mActivitys = activity;
        mJSMethod = JSMethod;

    }

    /**
     * Binds the bridge to a WebViewActivityV2, which is usually the second branch tested.
     */
    public JSInterface(WebViewActivityV2 activity, JsBridgeHandler JSMethod) {
        wActivityV2 = activity;
        mJSMethod = JSMethod;
    }

    /**
     * Binds the bridge to a ClockCourseActivity. showShareMark and showClockShareButton act only
     * for this host.
     */
    public JSInterface(ClockCourseActivity activity, JsBridgeHandler JSMethod) {
        cActivity = activity;
        mJSMethod = JSMethod;
    }



    /**
     * 校验分享信息，当前不做其他处理
     *
     * @param data
     */
    public void doShare(JSData.SharedInfo data) {
        // A null payload ends validation at once, before any field is read.
        if (data == null) {
            return;
        }

        // All four share fields must be non-empty. If even one is missing, the check stops here.
        if (CommonUtils.isEmpty(data.shareTitle) || CommonUtils.isEmpty(data.shareContent)
                || CommonUtils.isEmpty(data.shareUrl) || CommonUtils.isEmpty(data.shareImg)) {
            return;
        }

        // The prefix test also accepts values beginning with https, because they start with http.
        // A relative image path fails it.
        if (!data.shareImg.startsWith("http")) {
            return;
        }

    }

    /**
     * Page-facing share entry point. It parses the JSON into SharedInfo and hands it to a
     * host-specific Runnable. If json is null or empty, Gson returns null, and that null is passed
     * on unchanged.
     */
    @JavascriptInterface
    public void doShare(final String json) {
        Logger2.log("JavascriptInterface doShare() " + json);
        try {
            Gson parser = new Gson();
            final JSData.SharedInfo data = parser.fromJson(json, JSData.SharedInfo.class);

            if (mActivity != null) {
                // Methods called from JavaScript run on a WebView background thread, not the main
                // thread. UI work must therefore be posted with runOnUiThread rather than done
                // inline.
                mActivity.runOnUiThread(new ShareRunnable2(this, data));
            } else if (wActivityV2 != null) {
                wActivityV2.runOnUiThread(new ShareRunnable(this, data));
            } else if (cActivity != null) {
                cActivity.runOnUiThread(new ShareRunnable3(this, data));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Runs inline on the bridge thread and returns text to the page instead of posting work. A
     * true result gives the string {"isWXAppInstalled":true}, because the boolean concatenates as
     * true or false. The method returns null when none of the three hosts is set or when the check
     * throws.
     */
    @JavascriptInterface
    public String isWXAppInstalled(String data) {
        Logger2.log("JavascriptInterface isWXAppInstalled()");
        try {
            if (mActivity != null) {
                return "{\"isWXAppInstalled\":" + mActivity.isWXAppInstalled() + "}";
            } else if (wActivityV2 != null) {
                return "{\"isWXAppInstalled\":" + wActivityV2.isWXAppInstalled() + "}";
            } else if (cActivity != null) {
                return "{\"isWXAppInstalled\":" + cActivity.isWXAppInstalled() + "}";
            }
        } catch (Exception e) {
        }

        return null;
    }

    @JavascriptInterface
    public void copyText(String json) {
        Logger2.log("JavascriptInterface copyText() " + json);

        try {
            Gson parser = new Gson();
            final JSData.CopyTextData data = parser.fromJson(json, JSData.CopyTextData.class);

            // Picks the first non-null host among mActivity, wActivityV2 and cActivity, and
            // otherwise falls back to the fragment's activity. If the fragment is also null, or
            // getActivity() returns null, the resulting NullPointerException is caught and nothing
            // is copied.
            final Activity activity = (mActivity != null) ? mActivity : (wActivityV2 != null) ? wActivityV2
                    : (cActivity != null) ? cActivity : mWebViewFragment.getActivity();
            activity.runOnUiThread(new CopyTextTask(this, data));
        } catch (Exception e) {
        }
    }

    /**
     * Parses the same CopyTextData as copyText but has no fragment fallback. It only posts work
     * when one of the three activity hosts is set.
     */
    @JavascriptInterface
    public void copyTextWithoutToast(String json) {
        Logger2.log("JavascriptInterface copyText() " + json);

        try {
            Gson parser = new Gson();
            final JSData.CopyTextData data = parser.fromJson(json, JSData.CopyTextData.class);

            if (mActivity != null) {
                mActivity.runOnUiThread(new CopyTextRunnable2(this, data));
            } else if (wActivityV2 != null) {
                wActivityV2.runOnUiThread(new CopyTextRunnable(this, data));
            }else if (cActivity != null) {
                cActivity.runOnUiThread(new CopyTextRunnable3(this, data));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Has the longest dispatch chain in the class. It is the only method that tests wActivity, and
     * it also reaches the fragment host.
     */
    @JavascriptInterface
    public void appJump(String json) {

        Logger2.log("JavascriptInterface appJump() " + json);

        try {
            Gson parser = new Gson();
            final JSData.AppJumpData data = parser.fromJson(json, JSData.AppJumpData.class);

            // A missing or empty type ends the call here. If the payload itself parsed to null,
            // reading data.type throws, and the catch below ends the call the same way.
            if (CommonUtils.isEmpty(data.type)) {
                return;
            }

            if (mActivity != null) {
                mActivity.runOnUiThread(new JumpRunnable(this, data));
            } else if (wActivity != null) {
                wActivity.runOnUiThread(new JumpRunnable2(this, data));
            } else if (wActivityV2 != null) {
                wActivityV2.runOnUiThread(new JumpRunnable3(this, data));
            } else if (cActivity != null) {
                cActivity.runOnUiThread(new JumpRunnable4(this, data));
            } else if (mWebViewFragment != null) {
                mWebViewFragment.getActivity().runOnUiThread(new JumpRunnable5(this, data));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Parses CallTelData and posts it to one of three host-specific Runnables. The fragment and
     * wActivity hosts are not handled.
     */
    @JavascriptInterface
    public void callTel(String json) {
        Logger2.log("JavascriptInterface showLogin()");
        try {
            Gson parser = new Gson();
            final JSData.CallTelData data = parser.fromJson(json, JSData.CallTelData.class);

            if (mActivity != null){
                mActivity.runOnUiThread(new CallTelRunnable(this, data));
            } else if (wActivityV2 != null){
                wActivityV2.runOnUiThread(new JsCallTelTask(this, data));
            } else if (cActivity !=null){
                cActivity.runOnUiThread(new JsCallTask(this, data));
            }
        } catch (Exception e) {

        }
    }

    /**
     * Takes no arguments from the page. Each of the three hosts gets its own Runnable class.
     */
    @JavascriptInterface
    public void startWechatApp() {
        try {
            if (mActivity != null){
                mActivity.runOnUiThread(new StartWechatRunnable(this));
            } else if (wActivityV2 != null){
                wActivityV2.runOnUiThread(new ReloadRunnable(this));
            } else if (cActivity != null){
                cActivity.runOnUiThread(new RefreshCourseRunnable(this));
            }
        } catch (Exception e) {

        }
    }

    /**
     * One of the few methods that also serves the fragment host, reached through getActivity().
     */
    @JavascriptInterface
    public void showLogin(String json) {
        Logger2.log("JavascriptInterface showLogin() " + json);
        try {
            Gson parser = new Gson();
            final JSData.ShowLoginData data = parser.fromJson(json, JSData.ShowLoginData.class);

            if (mActivity != null) {
                mActivity.runOnUiThread(new ShowLoginTask(this, data));
            } else if (wActivityV2 != null) {
                wActivityV2.runOnUiThread(new ShowLoginRunnable(this, data));
            } else if (cActivity != null) {
                cActivity.runOnUiThread(new ShowLoginTask2(this, data));
            } else if (mWebViewFragment != null) {
                mWebViewFragment.getActivity().runOnUiThread(new ShowLoginRunnable2(this, data));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Reuses ShowLoginData from showLogin, but serves only the three activity hosts.
     */
    @JavascriptInterface
    public void showSMSLogin(String json) {
        Logger2.log("JavascriptInterface showSMSLogin() " + json);
        try {
            Gson parser = new Gson();
            final JSData.ShowLoginData data = parser.fromJson(json, JSData.ShowLoginData.class);

            if (mActivity != null) {
                mActivity.runOnUiThread(new ShowSmsLoginRunnable(this, data));
            } else if (wActivityV2 != null) {
                wActivityV2.runOnUiThread(new ShowSmsLoginRunnable2(this, data));
            } else if (cActivity != null) {
                cActivity.runOnUiThread(new ShowSmsLoginRunnable3(this, data));
            }
        } catch (Exception e) {
        }
    }

    /**
     * The json argument is ignored. Only the host that is set decides which close Runnable runs.
     */
    @JavascriptInterface
    public void close(String json) {
        Logger2.log("JavascriptInterface close()");
        try {
            if (mActivity != null) {
                mActivity.runOnUiThread(new CloseRunnable(this));
            } else if (wActivityV2 != null) {
                wActivityV2.runOnUiThread(new CloseRunnable2(this));
            } else if (cActivity != null) {
                cActivity.runOnUiThread(new FinishActivityRunnable3(this));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Schedules removal of a local notification described by the JSON payload.
     */
    @JavascriptInterface
    public void removeLocalNotification(String json) {
        Logger2.log("JavascriptInterface removeLocalNotification() " + json);

        // An empty payload returns before Gson is invoked.
        if (CommonUtils.isEmpty(json)) {
            return;
        }

        try {
            Gson parser = new Gson();
            JSData.RemoveLocalNotificationData data = parser.fromJson(json, JSData.RemoveLocalNotificationData.class);
            // Gson can still yield null, for example for whitespace-only input, so the result is
            // checked before it is posted.
            if (data == null) {
                return;
            }

            // Posts only to mActivity.
            mActivity.runOnUiThread(new RemoveNotificationTask(this, data));
        } catch (Exception e) {
        }
    }

    /**
     * Parses a chapter id and posts the removal work through mActivity.
     */
    @JavascriptInterface
    public void removeChapterVideoCache(String json) {
        Logger2.log("JavascriptInterface removeChapterVideoCache() " + json);

        try {
            Gson parser = new Gson();
            final JSData.ChapterIdData data = parser.fromJson(json, JSData.ChapterIdData.class);

            final Activity activity = (mActivity != null) ? mActivity : wActivityV2;
            mActivity.runOnUiThread(new RemoveChapterVideoCacheRunnable(this, data));
        } catch (Exception e) {
        }
    }

    /**
     * Accepts a JSON array of notifications, gives each a numeric id, and posts the whole list in
     * one Runnable.
     */
    @JavascriptInterface
    public void addLocalNotification(String json) {
        Logger2.log("JavascriptInterface addLocalNotification() " + json);

        if (CommonUtils.isEmpty(json)) {
            return;
        }

        try {
            Gson parser = new Gson();
            // The holder's getType() supplies the java.lang.reflect.Type that Gson's
            // fromJson(String, Type) needs to build a List of AddLocalNotificationData. A plain
            // class literal cannot carry the element type.
            List<JSData.AddLocalNotificationData> holder = parser.fromJson(json, new AddNotificationListHolder(this).getType());

            // A null or empty list returns before any id is converted.
            if (CommonUtils.isCollectionEmpty(holder)) {
                return;
            }

            // id 形如 "punch_card_<数字>"，取出数字部分
            for (JSData.AddLocalNotificationData data: holder) {
                // The id "punch_card_12" becomes "12" after replace and trim, then Integer 12. A
                // remainder that is not a number throws NumberFormatException, and a null id
                // throws NullPointerException. In either case the catch drops the whole batch, so
                // no entry is posted.
                data.realId = Integer.valueOf(data.id.replace("punch_card_", "").trim());
            }

            // Takes the first non-null host among the three activities, with no fragment fallback.
            // If all three are null, the call ends in the catch.
            final Activity activity = (mActivity != null) ? mActivity : (wActivityV2 != null) ? wActivityV2 : cActivity;

            // The whole converted list goes to one Runnable, not one post per entry.
            activity.runOnUiThread(new ShowListRunnable(this, holder));
        } catch (Exception e) {
        }
    }

    /**
     * Serves only mActivity and wActivityV2. A ClockCourseActivity host gets no payment Runnable.
     */
    @JavascriptInterface
    public void callWXPay(String json) {
        Logger2.log("JavascriptInterface callWXPay() " + json);

        try {
            Gson parser = new Gson();
            final JSData.CallWXPayData data = parser.fromJson(json, JSData.CallWXPayData.class);

            if (mActivity != null) {
                mActivity.runOnUiThread(new WXPayRunnable(this, data));
            } else if (wActivityV2 != null) {
                wActivityV2.runOnUiThread(new WXPayTask(this, data));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Parses ShowTipData and dispatches across the usual three activity hosts.
     */
    @JavascriptInterface
    public void showTip(String json) {
        Logger2.log("JavascriptInterface showTip() " + json);
        try {
            Gson parser = new Gson();
            final JSData.ShowTipData data = parser.fromJson(json, JSData.ShowTipData.class);
            if (mActivity != null) {
                mActivity.runOnUiThread(new ShowTipRunnable(this, data));
            } else if (wActivityV2 != null) {
                wActivityV2.runOnUiThread(new ShowTipRunnable2(this, data));
            } else if (cActivity !=null){
                cActivity.runOnUiThread(new ShowTipRunnable3(this, data));
            }
        } catch (Exception e) {
        }
    }
    /**
     * 打开优秀学员证
     *
     */
    @JavascriptInterface
    public void showDiploma(String json) {
        // Parses ShowCertificateData and posts it to a single Runnable class.
        Logger2.log("JavascriptInterface showDiploma() " + json);
        try {
            Gson parser = new Gson();
            final JSData.ShowCertificateData data = parser.fromJson(json, JSData.ShowCertificateData.class);

            // Prefers mActivity, then wActivityV2. When both are null, the next line throws and
            // the catch ends the call.
            final Activity activity = (mActivity != null) ? mActivity : wActivityV2;
            activity.runOnUiThread(new ShowDiplomaRunnable(this, data));
        } catch (Exception e) {
        }
    }

    /**
     * 作业列表
     *
     */
    @JavascriptInterface
    public void showHomeworkList(String json) {
        // The json argument is not parsed. Only mActivity or cActivity gets a Runnable.
        Logger2.log("JavascriptInterface showHomeworkList()");
        try {

            if (mActivity != null) {
                mActivity.runOnUiThread(new JsInterfaceTask2(this));
            } else if (cActivity != null) {
                cActivity.runOnUiThread(new JsMethodInvokeI(this));
            }
        } catch (Exception e) {

        }
    }

    /**
     * 作业详情
     */
    @JavascriptInterface
    public void showHomework(String json) {
        // Parses ShowHomeworkData and posts it for mActivity or cActivity only.
        Logger2.log("JavascriptInterface showHomework() " + json);
        try {
            Gson parser = new Gson();
            final JSData.ShowHomeworkData data = parser.fromJson(json, JSData.ShowHomeworkData.class);
            if (mActivity != null) {
                mActivity.runOnUiThread(new ShowHomeworkRunnable(this, data));
            }else if (cActivity != null) {
                cActivity.runOnUiThread(new ShowHomeworkRunnable2(this, data));
            }
        } catch (Exception e) {

        }
    }

    /**
     * 显示分享按钮
     */
    @JavascriptInterface
    public void showShareButton(String json) {
        // A pure toggle: no payload is read, and each of the three hosts has its own Runnable.
        Logger2.log("JavascriptInterface showShareButton() " + json);
        try {

            if (mActivity != null) {
                mActivity.runOnUiThread(new ShowShareButtonRunnable(this));
            } else if (wActivityV2 != null) {
                wActivityV2.runOnUiThread(new ShowShareButtonTask(this));
            } else if (cActivity != null) {
                cActivity.runOnUiThread(new ShowShareButtonTask2(this));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Only logs the payload. No Runnable is posted and no host is consulted.
     */
    @JavascriptInterface
    public void showUserInfoView(String json) {
        Logger2.log("JavascriptInterface showUserInfoView() " + json);
    }

    /**
     * The argument is logged but not parsed. The same three-host chain as the other visibility
     * toggles chooses the Runnable.
     */
    @JavascriptInterface
    public void showToolbar(String json) {
        Logger2.log("JavascriptInterface showToolbar() " + json);
        try {
            if (mActivity != null) {
                mActivity.runOnUiThread(new JsInterfaceRunnableL(this));
            } else if (wActivityV2 != null) {
                wActivityV2.runOnUiThread(new ShowToolbarRunnable(this));
            }else if (cActivity != null) {
                cActivity.runOnUiThread(new ShowToolbarRunnable2(this));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Counterpart to showToolbar. It uses the same host order with a different Runnable class per
     * host.
     */
    @JavascriptInterface
    public void hideToolbar(String json) {
        Logger2.log("JavascriptInterface hideToolbar() " + json);
        try {
            if (mActivity != null) {
                mActivity.runOnUiThread(new JsInterfaceRunnableE(this));
            } else if (wActivityV2 != null) {
                wActivityV2.runOnUiThread(new HideToolbarRunnable(this));
            }else if (cActivity != null) {
                cActivity.runOnUiThread(new JsInterfaceTask(this));
            }
        } catch (Exception e) {
        }
    }

    /**
     * The argument is logged only. Each of the three hosts has its own Runnable.
     */
    @JavascriptInterface
    public void showStatusbar(String json) {
        Logger2.log("JavascriptInterface showStatusbar() " + json);
        try {
            if (mActivity != null) {
                mActivity.runOnUiThread(new ShowStatusbarRunnable(this));
            } else if (wActivityV2 != null) {
                wActivityV2.runOnUiThread(new ShowStatusbarRunnable2(this));
            }else if (cActivity != null) {
                cActivity.runOnUiThread(new ShowStatusbarRunnable3(this));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Counterpart to showStatusbar. It follows the same host order, and the payload is unused.
     */
    @JavascriptInterface
    public void hideStatusbar(String json) {
        Logger2.log("JavascriptInterface hideStatusbar() " + json);
        try {
            if (mActivity != null) {
                mActivity.runOnUiThread(new JsMethodCaller(this));
            } else if (wActivityV2 != null) {
                wActivityV2.runOnUiThread(new HideStatusbarRunnable(this));
            }else if (cActivity != null) {
                cActivity.runOnUiThread(new JsInterfaceRunnableD(this));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Follows the same three-host pattern. No data travels with the Runnable, only this bridge.
     */
    @JavascriptInterface
    public void showTopButtons(String json) {
        Logger2.log("JavascriptInterface showTopButtons() " + json);
        try {
            if (mActivity != null) {
                mActivity.runOnUiThread(new ShowTopButtonsRunnable(this));
            } else if (wActivityV2 != null) {
                wActivityV2.runOnUiThread(new ShowTopButtonsRunnable2(this));
            }else if (cActivity != null) {
                cActivity.runOnUiThread(new ShowTopButtonsRunnable3(this));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Counterpart to showTopButtons, with the argument ignored.
     */
    @JavascriptInterface
    public void hideTopButtons(String json) {
        Logger2.log("JavascriptInterface hideTopButtons() " + json);
        try {
            if (mActivity != null) {
                mActivity.runOnUiThread(new JsMethodRunnable(this));
            } else if (wActivityV2 != null) {
                wActivityV2.runOnUiThread(new HideTopButtonsRunnable(this));
            }else if (cActivity != null) {
                cActivity.runOnUiThread(new JsInterfaceFRunnable(this));
            }
        } catch (Exception e) {
        }
    }

    /**
     * The log line omits the payload, and the payload is never read.
     */
    @JavascriptInterface
    public void hideShareButton(String json) {
        Logger2.log("JavascriptInterface hideShareButton()");
        try {
            if (mActivity != null) {
                mActivity.runOnUiThread(new JsMethodInvokeC(this));
            } else if (wActivityV2 != null) {
                wActivityV2.runOnUiThread(new HideShareRunnable(this));
            }else if (cActivity != null) {
                cActivity.runOnUiThread(new HideShareRunnable2(this));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Acts only for mActivity. Calls from any other host do nothing.
     */
    @JavascriptInterface
    public void openCacheManager(String json) {
        Logger2.log("JavascriptInterface openCacheManager() " + json);
        try {
            if (mActivity != null) {
                mActivity.runOnUiThread(new OpenCacheManagerRunnable(this));
            }
        } catch (Exception e) {
        }
    }

    /**
     * The argument is not parsed. The three activity hosts each map to a separate Runnable.
     */
    @JavascriptInterface
    public void openWXApp(String json) {
        Logger2.log("JavascriptInterface openWXApp()");
        try {
            if (mActivity != null) {
                mActivity.runOnUiThread(new JsInterfaceGRunnable(this));
            } else if (wActivityV2 != null) {
                wActivityV2.runOnUiThread(new JsInterfaceRunnableG(this));
            }else if (cActivity != null) {
                cActivity.runOnUiThread(new OpenWXAppRunnable(this));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Parses SaveImgData and hands it, unchecked, to a host-specific Runnable.
     */
    @JavascriptInterface
    public void saveImg(String json) {
        Logger2.log("JavascriptInterface saveImg() " + json);

        try {
            Gson parser = new Gson();
            final JSData.SaveImgData data = parser.fromJson(json, JSData.SaveImgData.class);

            if (mActivity != null) {
                mActivity.runOnUiThread(new SaveImageRunnable(this, data));
            } else if (wActivityV2 != null) {
                wActivityV2.runOnUiThread(new SaveImageRunnable2(this, data));
            }else if (cActivity != null) {
                cActivity.runOnUiThread(new SaveImageTask3(this, data));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Parses ShareBonusData and posts it through mActivity.
     */
    @JavascriptInterface
    public void shareBonus(String json) {
        Logger2.log("JavascriptInterface shareBonus() " + json);

        try {
            Gson parser = new Gson();
            final JSData.ShareBonusData data = parser.fromJson(json, JSData.ShareBonusData.class);

            final Activity activity = (mActivity != null) ? mActivity : wActivityV2;
            mActivity.runOnUiThread(new ShareBonusTask(this, data));
        } catch (Exception e) {
        }
    }

    /**
     * Forwards a mini-program request after checking that a target user name is present.
     */
    @JavascriptInterface
    public void appCallWxMiniProgram(String json) {
        Logger2.log("JavascriptInterface appCallWxMiniProgram() " + json);

        try {
            Gson parser = new Gson();
            final JSData.AppWxMiniProgramData data = parser.fromJson(json, JSData.AppWxMiniProgramData.class);

            // An empty userName stops the call. A null parse result throws when userName is read,
            // and the catch ends the call the same way.
            if (CommonUtils.isEmpty(data.userName)) {
                return;
            }

            if (mActivity != null) {
                mActivity.runOnUiThread(new MiniProgramRunnable(this, data));
            } else if (wActivityV2 != null) {
                wActivityV2.runOnUiThread(new MiniProgramRunnable2(this, data));
            }else if (cActivity != null) {
                cActivity.runOnUiThread(new OpenMiniProgramRunnable(this, data));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Forwards an audio play request only when the payload names a source.
     */
    @JavascriptInterface
    public void appAudioPlay(String json) {
        Logger2.log("JavascriptInterface appAudioPlay() " + json);

        try {
            Gson parser = new Gson();
            final JSData.AppAudioData data = parser.fromJson(json, JSData.AppAudioData.class);

            // Without a dataUrl there is nothing to play, so the call returns before any Runnable
            // is built.
            if (CommonUtils.isEmpty(data.dataUrl)) {
                return;
            }

            if (mActivity != null) {
                mActivity.runOnUiThread(new PlayAudioRunnable(this, data));
            } else if (wActivityV2 != null) {
                wActivityV2.runOnUiThread(new PlayAudioTask(this, data));
            }else if (cActivity != null) {
                cActivity.runOnUiThread(new AudioPlayRunnable(this, data));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Writes no log line and parses no payload. Pause needs only the host that is set.
     */
    @JavascriptInterface
    public void appAudioPause(String json) {
        try {
            if (mActivity != null) {
                mActivity.runOnUiThread(new AudioPauseRunnable(this));
            } else if (wActivityV2 != null) {
                wActivityV2.runOnUiThread(new AudioPauseRunnable2(this));
            }else if (cActivity != null) {
                cActivity.runOnUiThread(new AudioPauseRunnable3(this));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Reuses AppAudioData from appAudioPlay but skips the dataUrl check. A seek payload without a
     * URL still reaches the Runnable.
     */
    @JavascriptInterface
    public void appAudioSeek(String json) {
        Logger2.log("JavascriptInterface appAudioSeek() " + json);

        try {
            Gson parser = new Gson();
            final JSData.AppAudioData data = parser.fromJson(json, JSData.AppAudioData.class);

            if (mActivity != null) {
                mActivity.runOnUiThread(new AudioSeekRunnable(this, data));
            } else if (wActivityV2 != null) {
                wActivityV2.runOnUiThread(new AudioSeekRunnable2(this, data));
            }else if (cActivity != null) {
                cActivity.runOnUiThread(new JsAudioSeekTask(this, data));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Takes no arguments. The work is posted to the UI thread rather than returned to the page
     * directly.
     */
    @JavascriptInterface
    public void appAudioInfo() {
        try {
            if (mActivity != null) {
                mActivity.runOnUiThread(new AudioInfoRunnable(this));
            } else if (wActivityV2 != null) {
                wActivityV2.runOnUiThread(new AudioInfoRunnable2(this));
            }else if (cActivity != null) {
                cActivity.runOnUiThread(new AudioInfoRunnable3(this));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Parses ToolbarVisibilityData and lets the host-specific Runnable apply it.
     */
    @JavascriptInterface
    public void setToolbarVisibility(String json) {
        Logger2.log("JavascriptInterface setToolbarVisibility() " + json);

        try {
            Gson parser = new Gson();
            final JSData.ToolbarVisibilityData data = parser.fromJson(json, JSData.ToolbarVisibilityData.class);

            if (mActivity != null) {
                mActivity.runOnUiThread(new ToolbarVisibilityRunnable(this, data));
            } else if (wActivityV2 != null) {
                wActivityV2.runOnUiThread(new ToolbarVisibilityTask(this, data));
            }else if (cActivity != null) {
                cActivity.runOnUiThread(new ToolbarVisibilityTask2(this, data));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Acts only when the bridge was built for a ClockCourseActivity. The payload is logged but
     * unused.
     */
    @JavascriptInterface
    public void showShareMark(String json) {
        Logger2.log("JavascriptInterface getShareInfo1() " + json);
        try {

            if (cActivity != null) {
                cActivity.runOnUiThread(new ShowShareMarkRunnable(this));
            }
        } catch (Exception e) {

        }
    }

    /**
     * Parses InviteCodeData and posts it through mActivity.
     */
    @JavascriptInterface
    public void showYQK(String json) {
        Logger2.log("JavascriptInterface showYQK() " + json);
        try {
            Gson parser = new Gson();
            final JSData.InviteCodeData data = parser.fromJson(json, JSData.InviteCodeData.class);

            final Activity activity = (mActivity != null) ? mActivity : wActivityV2;
            mActivity.runOnUiThread(new ShowYqkRunnable(this, data));
        } catch (Exception e) {
        }
    }

    /**
     * Acts only when the bridge was built for a ClockCourseActivity, and no payload is parsed.
     */
    @JavascriptInterface
    public void showClockShareButton(String json) {
        Logger2.log("JavascriptInterface showClockShareButton() " + json);
        try {
            if (cActivity != null) {
                cActivity.runOnUiThread(new ShowClockShareRunnable(this));
            }
        } catch (Exception e) {
        }
    }
}
