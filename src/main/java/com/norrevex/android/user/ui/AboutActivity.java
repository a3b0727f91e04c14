package com.norrevex.android.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrevex.android.api.model.response.FeedbackData;
import com.norrevex.android.course.ui.TopicDetailActivity;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.WebViewActivityV2;
import com.norrevex.android.ui.base.BaseActivity;

import unnamed.ApiManager;
import unnamed.NetworkUtils2;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.version)
    public TextView mVersionText;

    @BindView(2131296644)
    public View mDebugView;

    // default feedback topic, replaced by the one returned for this app version
    public int topicId = 7267;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        setContentLayout(2131492894);
        setToolbarTitle(2131821306);

        mVersionText.setText(getString(2131821457,
                getMTApp().versionName));
        apiRequestNoLoading(ApiManager.getInstance().getFeedbackTopic(getMTApp().versionName));
    }

    @OnClick(2131296317)
    public void clickAdviceFeedback() {
        TopicDetailActivity.start(this, topicId);
    }

    @OnClick(2131296641)
    public void clickDebug() {
        Intent intent = new Intent(this, DebugActivity.class);
        startActivity(intent);
    }

    @OnClick(2131296834)
    public void clickGiveComment() {
        NetworkUtils2.goToAppStore(this);
    }

    @OnClick(2131297393)
    public void clickPrivacyPolicy() {
        Intent intent = new Intent(this, WebViewActivityV2.class);
        intent.putExtra("title",
                getString(2131821234));
        intent.putExtra("hidden_share",
                "hidden_share");
        intent.putExtra("web_url",
                "https://m-mall.edu-app.example/pages/article3.html?id=30");
        startActivity(intent);
    }

    @OnClick(2131297997)
    public void clickUserProtocol() {
        Intent intent = new Intent(this, WebViewActivityV2.class);
        intent.putExtra("title",
                getString(2131821450));
        intent.putExtra("hidden_share",
                "hidden_share");
        intent.putExtra("web_url",
                "https://www.edu-app.example/licence.html");
        startActivity(intent);
    }

    @Override
    public void onValueSet(String method, Object result) {
        super.onValueSet(method, result);
        if (method.equals("feedback/new/getByVersion/version/{version_name}")) {
            FeedbackData feedbackData = (FeedbackData) result;
            int newTopicId = 0;
            try {
                newTopicId = Integer.valueOf(feedbackData.topicId);
            } catch (Exception e) {
            }

            if (newTopicId > 0) {
                topicId = newTopicId;
            }
        }
    }
}
