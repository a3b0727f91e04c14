/*
 * User-info form that asks only for the required fields. It hides the optional rows, turns off the
 * Up button and starts with an empty nickname. The complete button checks nickname, city and job,
 * maps the gender text to an API value and sends the update. When the "v3/user/update" result
 * arrives, onValueSet closes the screen with RESULT_OK. The menu leaves through a give-up dialog.
 */
package com.norrevex.android.user.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.OnClick;

import com.norrevex.android.model.R;
import com.norrevex.android.model.UserV3;

import unnamed.ApiManager;
import unnamed.CommonUtils;
import unnamed.DialogUtils2;
import unnamed.GiveUpListener;
import unnamed.ToastUtils;

public class InputUserInfoActivity extends BaseUserInfoActivity {
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The base class sets up the form first, so the fields used below are already bound.
        super.onActivityCreated(savedInstanceState);

        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        setToolbarTitle(R.string.toolbar_title_user_info);

        hideOptionalFields();

        // Cleared after the base setup so the nickname starts empty.
        mNicknameText.setText("");
    }

    public final void hideOptionalFields() {
        mTopLabel.setVisibility(View.VISIBLE);

        mWechatView.setVisibility(View.GONE);
        mCompanyView.setVisibility(View.GONE);
        mIndustryView.setVisibility(View.GONE);
        mIntroductionView.setVisibility(View.GONE);
        mPrivacyView.setVisibility(View.GONE);
    }

    @OnClick(R.id.complete)
    public void clickComplete() {
        String nickname = mNicknameText.getText().toString().trim();
        String gender = mGenderText.getText().toString().trim();
        String city = mCityText.getText().toString().trim();
        String startYear = mWorkYearsText.getText().toString().trim();

        // Checks run in this order and stop at the first missing value; gender and start year are
        // not required.
        if (CommonUtils.isEmpty(nickname)) {
            ToastUtils.showToast(R.string.hint_nickname_empty);
            return;
        }
        if (CommonUtils.isEmpty(city)) {
            ToastUtils.showToast(R.string.hint_location_empty);
            return;
        }
        if (CommonUtils.isEmpty(jobName)) {
            ToastUtils.showToast(R.string.hint_job_empty);
            return;
        }

        UserV3 u = getMTApp().user;

        // Text equal to the man string gives "male", the woman string gives "female", and empty or
        // any other text gives "secrecy".
        String genderValue =
            getString(R.string.string_gender_man).equals(gender) ? "male"
            : getString(R.string.string_gender_woman).equals(gender) ? "female"
            : "secrecy";

        // Company and introduction come from the current app user and wechatId from the loaded user,
        // since their views are hidden here.
        apiRequest(ApiManager.getInstance().updateUserInfo(getEncryptUserId(), nickname,
            genderValue, city,
            u.company, jobId, jobName,
            startYear, u.introduction, user.wechatId, industryId, industryName));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_give_up, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        if (itemId == R.id.give_up) {
            showGiveUpDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void showGiveUpDialog() {
        new DialogUtils2().showGiveUpDialog(this, R.string.gift_giveup_content_for_reward,
            new GiveUpListener(this));
    }

    @Override
    public void onValueSet(String action, Object data) {
        // Base handling runs first; this screen then closes only for the update action.
        super.onValueSet(action, data);
        if(action.equals("v3/user/update")) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
