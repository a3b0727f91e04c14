/*
 * A settings screen that opens security, play, notification and about entries and handles logout
 * and upgrade checks. On creation it fills its layout, sets the video and notification labels, and
 * shows the logout button only when logged in. It then requests upgrade information for the app's
 * version code. The reply arrives in onValueSet under the upgrade path key. There it is stored in
 * version, which sets the new-version tag and label and is later read by checkUpgrade. Clicks
 * reach the annotated methods through SettingActivity_ViewBinding.
 */
package com.norrevex.android.user.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrevex.android.MTApp;
import com.norrevex.android.model.R;
import com.norrevex.android.model.Version;
import com.norrevex.android.ui.base.BaseLoginActivity;

import unnamed.AccountManager;
import unnamed.ApiManager;
import unnamed.ConfirmDialog;
import unnamed.SettingLogoutListener;
import unnamed.ToastUtils;
import unnamed.UpdateDialogHelper;

public class SettingActivity extends BaseLoginActivity {
    @BindView(R.id.setting_logout_button)
    public Button mLogoutButton;
    @BindView(R.id.setting_video_text)
    public TextView mVideoText;
    @BindView(R.id.system_notify_text)
    public TextView systemNotifyText;

    @BindView(R.id.current_version)
    public TextView currentVersion;
    @BindView(R.id.new_tag)
    public View newTagView;

    /**
     * Stays null until an upgrade reply has been cast here; checkUpgrade treats null the same as
     * "no upgrade".
     */
    public Version version;
    public ConfirmDialog logoutDialog;

    @OnClick(R.id.secure_layout)
    public void safe() {
        // The id 1 passed here is the id onLoginSuccess2 checks before opening SecurityActivity.
        clickWithLogin(1);
    }

    @Override
    public void onLoginSuccess2(int id) {
        super.onLoginSuccess2(id);
        // Other ids only get the superclass handling, so any new login-gated entry needs its own
        // id and branch.
        if (id == 1) {
            startActivity(new Intent(this, SecurityActivity.class));
        }
    }

    @OnClick(R.id.setting_video_layout)
    public void video() {
        // Request code 2 must match the check in onActivityResult, or the video label would not
        // refresh after this screen returns.
        startActivityForResult(new Intent(this, PlaySettingActivity.class), 2);
    }

    @OnClick(R.id.system_notify_layout)
    public void systemNotify() {
        setAppSystemNotify();
    }

    @OnClick(R.id.check_upgrade_layout)
    public void checkUpgrade() {
        // Only upgrade == 1 opens the dialog; a missing reply and any other upgrade value show the
        // same toast.
        if (version != null) {
            if (version.upgrade == 1) {
                newTagView.setVisibility(View.VISIBLE);
                // The dialog gets the app's download directory plus the version's name,
                // description, download URL and isForce() flag.
                new UpdateDialogHelper().showUpdateDialog(this, getMTApp().downloadDir, version.versionName, version.description, version.downloadUrl, version.isForce());
            } else {
                ToastUtils.showToast("当前已是最新版本");
            }
        } else {
            ToastUtils.showToast("当前已是最新版本");
        }
    }

    @OnClick(R.id.about_layout)
    public void about() {
        startActivity(new Intent(this, AboutActivity.class));
    }

    @OnClick(R.id.setting_logout_button)
    public void logout() {
        // The dialog is kept in logoutDialog, and the confirm action is handled by
        // SettingLogoutListener, which holds this activity.
        logoutDialog = new ConfirmDialog(this, "是否确认退出登录？", new SettingLogoutListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or differently coded result leaves the video label as it was.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            refreshVideoText();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading on every resume keeps the label in step with the notification state whenever
        // the screen comes back to the foreground.
        refreshNotifyStatus();
    }

    public final void refreshNotifyStatus() {
        if (isNotificationEnabledV2()){
            systemNotifyText.setText("已开启");
        }else {
            systemNotifyText.setText("已关闭");
        }
    }

    public final void refreshVideoText() {
        // The flag is read from the app-wide data manager on each call, so the label shows
        // whatever value is stored at that moment.
        if (MTApp.getInstance().dataManager.isAutoPlayOnlyWifi()) {
            mVideoText.setText("仅WIFI");
        } else {
            mVideoText.setText("使用移动流量和WIFI");
        }
    }

    public int hiddenCode = 11053;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_setting);
        setToolbarTitle(R.string.activity_title_setting);

        refreshVideoText();
        refreshNotifyStatus();

        // 登录后才显示退出登录按钮
        mLogoutButton.setVisibility(isLogin() ? View.VISIBLE : View.GONE);

        // The upgrade query sends 1 and the installed versionCode without a loading display. Its
        // result comes back through onValueSet.
        apiRequestNoLoading(ApiManager.getInstance().getAppUpgradeByVersion(1, getMTApp().versionCode));
        AccountManager.getInstance().addListener(this);
    }


    @Override
    public void onValueSet(String paramKey, Object paramValue) {
        super.onValueSet(paramKey, paramValue);
        // 版本更新接口回调
        if (paramKey.equals("v7/app-version/upgrade")) {
            try {
                // A failed cast leaves version unchanged. A null value sets version to null and
                // then throws on version.upgrade. Both are caught and printed, and the views keep
                // their previous state.
                version = (Version) paramValue;
                if (version.upgrade == 1) {
                    newTagView.setVisibility(View.VISIBLE);
                    currentVersion.setText("发现新版本");
                } else {
                    newTagView.setVisibility(View.GONE);
                    // Without an upgrade, the label shows the installed versionName formatted into
                    // the current_version string.
                    currentVersion.setText(getString(R.string.current_version, MTApp.getInstance().versionName));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
