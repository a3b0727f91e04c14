/*
 * Verification-code screen shared by several flows, selected by the "use" extra. On creation it
 * starts a 60-second resend countdown and requests an SMS unless the caller says one was already
 * sent. It also checks, without any visible messages, whether the mobile is registered. verifyCode
 * sends one request that depends on useType. Replies come back by API path in onValueSet and
 * onIntValueSet, which either chain further requests or finish with a result code. The code field
 * holds the most recently stored code for those later requests and result extras.
 */
package com.norrevex.android.user.ui.in;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrevex.android.api.model.request.SendSmsCodeV3Data;
import com.norrevex.android.api.model.response.BindMobile4MailData;
import com.norrevex.android.api.model.response.MobileIsBindWeixinData;
import com.norrevex.android.api.model.response.UserIdUpperData;
import com.norrevex.android.lib.widget.gridpassword.SmsCodeView2;
import com.norrevex.android.model.R;

import unnamed.ApiManager;
import unnamed.BottomDialog;
import unnamed.SMSCodeDelayedStarter;
import unnamed.SendCodeCountDownTimer;
import unnamed.SmsCodeInputListener;
import unnamed.ToastUtils;
import unnamed.VoiceCodeCountDownTimer;
import unnamed.VoiceTipCancelClickListener;
import unnamed.VoiceTipOkClickListener;

public class SMSCodeActivity extends BaseInActivity {
    /**
     * 191 is returned after handing off to SetPasswordActivity. 192 is returned when the mobile is
     * already bound, with the code in the "code" extra.
     */
    public static final int RESULT_FINISH_PREVIOUS = 191;
    public static final int RESULT_MOBILE_ALREADY_BIND = 192;
    /**
     * These values are read from the "use" extra, and a missing extra gives 0. That matches none
     * of them, so verifyCode sends nothing.
     */
    public static final int USE_FOR_FORGET_PASSWORD_FROM_BIND = 3;
    public static final int USE_FOR_FORGET_PASSWORD_FROM_LOGIN = 2;
    public static final int USE_FOR_LOGIN = 1;
    public static final int USE_FOR_MAIL_BIND_MOBILE = 5;
    public static final int USE_FOR_WECHAT_BIND_MOBILE = 4;
    /**
     * Holds the latest resend timer so onDestroy can cancel it.
     */
    public CountDownTimer countDownTimer;
    /**
     * Stored through setCode and forwarded to SetPasswordActivity and to the WeChat binding
     * request.
     */
    public String code;
    public int useType;
    @BindView(R.id.send_again)
    public Button mSendBtn;
    @BindView(R.id.send_label)
    public TextView mSendLabel;
    @BindView(R.id.smsEdit)
    public SmsCodeView2 mSmsEdit;
    @BindView(R.id.voiceBtn)
    public Button mVoiceBtn;
    /**
     * Set to false while the 60-second voice cooldown started in clickVoice is running.
     */
    public boolean canSendVoice = true;

    // Accessors used by the listeners and timers of this screen.
    public static String setCode(SMSCodeActivity activity, String code) {
        activity.code = code;
        return code;
    }

    public static void verifyCode(SMSCodeActivity activity, String smsCode) {
        activity.verifyCode(smsCode);
    }

    public static boolean setCanSendVoice(SMSCodeActivity activity, boolean canSendVoice) {
        activity.canSendVoice = canSendVoice;
        return canSendVoice;
    }

    public static void requestVoiceCode(SMSCodeActivity activity) {
        activity.requestVoiceCode();
    }

    /**
     * Sent without a loading indicator. Its integer reply is read by handleRegisterCheck, and its
     * messages are suppressed in onApiMessage.
     */
    public final void requestCheckCode() {
        apiRequestNoLoading(ApiManager.getInstance().checkRegister(mobile, countryCode));
    }

    public final void requestSmsCode() {
        // SMS and voice codes use the same sendCaptcha call and differ only in the sms() or
        // voice() form of the request data.
        apiRequestNoLoading(ApiManager.getInstance().sendCaptcha(new SendSmsCodeV3Data(mobile, countryCode).sms()));
    }

    public final void requestVoiceCode() {
        apiRequestNoLoading(ApiManager.getInstance().sendCaptcha(new SendSmsCodeV3Data(mobile, countryCode).voice()));
    }

    public final void showVoiceTipDialog() {
        BottomDialog dialog = new BottomDialog(this, R.style.no_title_dialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_voice_sms, null);
        contentView.findViewById(R.id.cancel).setOnClickListener(new VoiceTipCancelClickListener(this, dialog));
        contentView.findViewById(R.id.ok).setOnClickListener(new VoiceTipOkClickListener(this, dialog));
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The dialog is four fifths of the screen width (1080 px gives 864 px), and -2 is
        // WRAP_CONTENT for the height.
        dialog.setContentView(contentView, new ViewGroup.LayoutParams(screenWidth * 4 / 5, -2));
        dialog.setCancelable(true);
        // Back can close the dialog, but a touch outside it cannot.
        dialog.setCanceledOnTouchOutside(false);
        // Not shown while the activity is finishing, since its window may already be going away.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Read before anything else because verifyCode and the /captcha/check handling branch on
        // it.
        useType = getIntent().getIntExtra("use", 0);
        boolean sended = getIntent().getBooleanExtra("sended_sms", false);
        setContentLayout(R.layout.activity_sms_code);
        // Any exception from building or setting the label is ignored, leaving the label as it
        // was.
        try {
            mSendLabel.setText("已发送至 " + countryCode + " " + mobile);
        } catch (Exception e) {
        }
        mSmsEdit.setOnCodeChangedListener(new SmsCodeInputListener(this));
        // Runs a starter on the code field after 200 ms instead of straight away.
        mSmsEdit.postDelayed(new SMSCodeDelayedStarter(this), 200L);
        // The countdown always starts. The SMS request is skipped only when the previous screen
        // reports it already sent one.
        startCountDown();
        if (!sended) {
            requestSmsCode();
        }
        requestCheckCode();
        onMTPage("verification_code_page");
    }

    @OnClick({R.id.send_again})
    public void clickSend() {
        // Each resend restarts the 60-second countdown and replaces countDownTimer with a new
        // timer.
        startCountDown();
        requestSmsCode();
    }

    @OnClick({R.id.voiceBtn})
    public void clickVoice() {
        onMTEvent("verification_code_page_click_voice_code", "verification_code_page");
        // canSendVoice is cleared before the timer starts, so taps within the 60 000 ms window,
        // ticking every 1 000 ms, only show the toast.
        if (!canSendVoice) {
            ToastUtils.showToast("手机验证码发送过于频繁，请您1分钟后再尝试");
            return;
        }
        canSendVoice = false;
        new VoiceCodeCountDownTimer(this, 60000L, 1000L).start();
        showVoiceTipDialog();
    }

    public final void startCountDown() {
        mSendBtn.setEnabled(false);
        countDownTimer = new SendCodeCountDownTimer(this, 60000L, 1000L);
        countDownTimer.start();
    }

    public final void verifyCode(String smsCode) {
        // Type 1 registers by SMS; types 2, 3 and 4 verify the code; type 5 binds using the
        // encrypted user id. Any other value sends nothing.
        int i = this.useType;
        if (i == 1) {
            apiRequest(ApiManager.getInstance().registerBySms(mobile, countryCode, smsCode, channel));
        } else if (i == 2 || i == 3) {
            apiRequest(ApiManager.getInstance().verifySmsCode(mobile, smsCode, countryCode));
        } else if (i == 4) {
            apiRequest(ApiManager.getInstance().verifySmsCode(mobile, smsCode, countryCode));
        } else if (i == 5) {
            apiRequest(ApiManager.getInstance().bindEmail(getEncryptUserId(), countryCode, mobile, smsCode));
        }
    }

    @Override
    public void onValueSet(String path, Object obj) {
        super.onValueSet(path, obj);
        // Email binding is handled before the path checks below, and it also reads the response by
        // path.
        handleEmailBinding(path, obj);
        // A successful SMS registration returns UserIdUpperData, and its encrypted id is used to
        // fetch the user's info.
        if (path.equals("register/user/sms")) {
            apiRequest(ApiManager.getInstance().getUserInfo(((UserIdUpperData) obj).encryptUserId));
        } else if (path.equals("v5/user/wechat/binding")) {
            requestUserInfo(((UserIdUpperData) obj).encryptUserId);
        } else if (path.equals("v5/user/binding/check/by-username")) {
            // If the mobile is already bound, the screen finishes with 192 and the code. Otherwise
            // it binds WeChat using weixinData and the stored code.
            if (((MobileIsBindWeixinData) obj).isBind()) {
                Intent result = new Intent();
                result.putExtra("code", code);
                setResult(RESULT_MOBILE_ALREADY_BIND, result);
                finish();
                return;
            }
            apiRequest(ApiManager.getInstance().bindWechatV5(weixinData, mobile, countryCode, code, null, channel));
        }
    }

    public final boolean isRegisterCheck(String path, String message) {
        if (path.equals("/v3/user/register/check")) {
            return true;
        }
        return false;
    }

    public final void handleEmailBinding(String path, Object response) {
        if (path.equals("v4/user/email/binding")) {
            BindMobile4MailData data = (BindMobile4MailData) response;
            ToastUtils.showToast(R.string.mod_mobile_success);
            requestUserInfo(data.encryptUserId);
        }
    }

    @Override
    public void onApiMessage(String path, String message) {
        // Messages for the register check are dropped, since that request runs silently on every
        // start. All other paths go to the base handler.
        if (!isRegisterCheck(path, message)) {
            super.onApiMessage(path, message);
        }
    }

    public void handleRegisterCheck(String path, int code) {
        if (path.equals("/v3/user/register/check")) {
            // Code 4 marks the mobile as not registered and 7 marks it as registered. Any other
            // code leaves the flag unchanged.
            if (code == 4) {
                getMTApp().mobileRegistered = false;
            } else if (code == 7) {
                getMTApp().mobileRegistered = true;
            }
        }
    }

    @Override
    public void onIntValueSet(String path, int code) {
        super.onIntValueSet(path, code);
        handleRegisterCheck(path, code);
        // For code sending, 6 means a bad number format and 9 means too frequent. Every other code
        // is treated as sent.
        if (path.equals("/captcha/send")) {
            if (code == 6) {
                ToastUtils.showToast("手机号码格式不正确，请重新输入");
                return;
            } else if (code != 9) {
                ToastUtils.showToast("验证码已发送");
                return;
            } else {
                ToastUtils.showToast("手机验证码发送过于频繁，请您1分钟后再尝试!");
                return;
            }
        } else if (path.equals("/captcha/check")) {
            // Code 1 means the code checked out. Forgotten-password types open SetPasswordActivity
            // and return 191, adding weixinData only for type 3. Type 4 goes on to the binding
            // check, whose reply onValueSet handles.
            if (code == 1) {
                int i = this.useType;
                if (i == 2 || i == 3) {
                    Intent intent = new Intent(this, SetPasswordActivity.class);
                    intent.putExtra("code", this.code);
                    intent.putExtra("use", useType);
                    if (useType == USE_FOR_FORGET_PASSWORD_FROM_BIND) {
                        intent.putExtra("weixin_data", weixinData);
                    }
                    putLoginExtras(intent, mobile);
                    startActivity(intent);
                    setResult(RESULT_FINISH_PREVIOUS);
                    finish();
                } else if (i == USE_FOR_WECHAT_BIND_MOBILE) {
                    apiRequest(ApiManager.getInstance().checkBindingByUsername(mobile, countryCode));
                }
            } else if (code == 5) {
                // Code 5 clears the entered digits so the user can type the code again.
                mSmsEdit.clearCode();
            }
        } else if (path.equals("register/user/sms") && code == 1011) {
            ToastUtils.showToast("验证码不正确");
        }
    }

    @Override
    public void onDestroy() {
        // Hides the soft keyboard; any exception along the way is ignored so destruction
        // continues.
        try {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        } catch (Exception e) {
        }
        // Cancelling stops the latest timer from ticking after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

}
