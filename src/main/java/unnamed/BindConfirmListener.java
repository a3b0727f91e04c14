/*
 * Handles the confirm tap of a bind dialog. A supplied callback takes priority. Otherwise, a
 * non-empty SMS code calls unbindAndBindWechat, or else a non-empty captcha calls
 * unbindAndBindByPassword. Both calls use the activity's stored WeChat data, mobile, country code
 * and channel, and the request goes through the activity's apiRequest.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.user.ui.in.BaseInActivity;

/**
 * 对话框点击事件监听器
 */
public class BindConfirmListener implements View.OnClickListener {
    public final BindDialogCallback actionCallback;
    public final BaseInActivity activity;
    public final BottomDialog dialog;
    public final String smsCode;
    public final String captcha;

    public BindConfirmListener(BaseInActivity activity, BindDialogCallback actionCallback, String smsCode,
                               String captcha, BottomDialog dialog) {
        this.activity = activity;
        this.actionCallback = actionCallback;
        this.smsCode = smsCode;
        this.captcha = captcha;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (actionCallback != null) {
            actionCallback.start();
        } else if (!CommonUtils.isEmpty((CharSequence) smsCode)) {
            activity.apiRequest(ApiManager.getInstance()
                    .unbindAndBindWechat(activity.weixinData,
                            activity.mobile, activity.countryCode, smsCode, activity.channel));
        } else if (!CommonUtils.isEmpty((CharSequence) captcha)) {
            activity.apiRequest(ApiManager.getInstance()
                    .unbindAndBindByPassword(activity.weixinData, activity.mobile, activity.countryCode,
                            captcha, activity.channel));
        }
        // The dialog closes after every tap, even when nothing is sent because the callback is
        // null and both codes are empty.
        dialog.dismiss();
    }
}
