/*
 * Edits the user's profile on top of a base profile screen. On creation it retitles the toolbar
 * and shows the extra fields. clickComplete validates the form and sends an update request, and
 * onValueSet closes the screen with RESULT_OK once the update path reports back. The hardware back
 * key and the toolbar home button both go through handleBackAction, which asks for confirmation
 * only when the inherited dirty flag is set.
 */
package com.norrevex.android.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import butterknife.OnClick;

import com.norrevex.android.model.R;

import unnamed.ApiManager;
import unnamed.CommonUtils;
import unnamed.DialogUtils2;
import unnamed.ExitConfirmListener;
import unnamed.ToastUtils;

public class UserInfoActivity extends BaseUserInfoActivity {
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setToolbarTitle(R.string.edit_info);
        showExtraFields();
    }

    @Override
    public void onValueSet(String url, Object value) {
        super.onValueSet(url, value);

        // Only the update endpoint's result closes the screen; values for other paths get just the
        // base class handling above.
        if (url.equals("v3/user/update")) {
            ToastUtils.showToast(R.string.user_info_modify_success);

            // RESULT_OK tells a caller that started this screen for a result that the profile was
            // changed.
            setResult(RESULT_OK);

            finish();
        }
    }

    @Override
    public void onBackPressed() {
        handleBackAction();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Toolbar home is handled like the back key and consumed here so the base class does not
        // also act on it.
        if (item.getItemId() == android.R.id.home) {
            handleBackAction();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.complete)
    public void clickComplete() {
        String nickName = mNicknameText.getText().toString().trim();
        String gender = mGenderText.getText().toString().trim();
        String wechat = mWechatText.getText().toString().trim();
        String cityName = mCityText.getText().toString().trim();
        String company = mCompanyText.getText().toString().trim();
        String workYears = mWorkYearsText.getText().toString().trim();
        String introduction = mIntroductionText.getText().toString().trim();

        // Checks run in order and stop at the first failure with a single toast: nickname, city,
        // job, industry. jobName and industryName are inherited rather than read from a text field
        // on this screen. Gender, company, work years, wechat and introduction may be empty.
        if (CommonUtils.isEmpty((CharSequence) nickName)) {
            ToastUtils.showToast(R.string.user_info_please_input_nick_name);

            return;
        }

        if (CommonUtils.isEmpty((CharSequence) cityName)) {
            ToastUtils.showToast(R.string.user_info_please_select_city);

            return;
        }

        if (CommonUtils.isEmpty((CharSequence) jobName)) {
            ToastUtils.showToast(R.string.job_please_select_job_1);

            return;
        }

        if (CommonUtils.isEmpty((CharSequence) industryName)) {
            ToastUtils.showToast(R.string.job_please_select_industry_1);

            return;
        }

        // The shown gender label is mapped by comparing it with the localized strings; for
        // example, with the male label shown the request gets "male". Text that matches none of
        // the three leaves null in the request.
        String genderForRequest = null;

        if (this.getString(R.string.gender_male).equals(gender)) {
            genderForRequest = "male";
        } else if (this.getString(R.string.gender_female).equals(gender)) {
            genderForRequest = "female";
        } else if (this.getString(R.string.gender_none).equals(gender)) {
            genderForRequest = "secrecy";
        }

        apiRequest(ApiManager.getInstance().updateUserInfo(getEncryptUserId(), nickName,
                genderForRequest, cityName, company, jobId, jobName, workYears, introduction,
                wechat, industryId, industryName));
    }

    @OnClick(R.id.privacy)
    public void clickPrivacy() {
        this.startActivity(new Intent(this, SetPrivacyActivity.class));
    }

    /**
     * Hides the top label and shows the wechat, company, industry, introduction and privacy rows;
     * onActivityCreated calls it once.
     */
    public final void showExtraFields() {
        mTopLabel.setVisibility(View.GONE);
        mWechatView.setVisibility(View.VISIBLE);
        mCompanyView.setVisibility(View.VISIBLE);
        mIndustryView.setVisibility(View.VISIBLE);
        mIntroductionView.setVisibility(View.VISIBLE);
        mPrivacyView.setVisibility(View.VISIBLE);
    }

    public final void handleBackAction() {
        // dirty is inherited; when it is false the screen closes with no prompt.
        if (dirty) {
            showExitConfirmDialog();
        } else {
            finish();
        }
    }

    public final void showExitConfirmDialog() {
        DialogUtils2.showConfirmDialogByResIds(this, R.string.tip,
                R.string.exit_edit_user_info_confirm, R.string.cancel, R.string.ok,
                new ExitConfirmListener(this));
    }
}
