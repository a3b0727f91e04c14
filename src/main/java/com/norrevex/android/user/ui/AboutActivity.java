/*
 * Shows the about screen: the version line and entries that open the feedback topic, the app
 * store, web pages for the privacy policy and user agreement, and a debug screen. On creation it
 * requests the feedback topic for the running version name. The response arrives in onValueSet and
 * may replace topicId, which the feedback click reads later. A click made before the response
 * arrives uses the default.
 */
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

    @BindView(R.id.debug_view)
    public View mDebugView;

    // default feedback topic, replaced by the one returned for this app version
    public int topicId = 7267;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_about);
        setToolbarTitle(R.string.title_about);

        mVersionText.setText(getString(R.string.about_activity_text_about_2,
                getMTApp().versionName));
        // Sent without a loading indicator; the answer comes back through onValueSet under the
        // route string matched there.
        apiRequestNoLoading(ApiManager.getInstance().getFeedbackTopic(getMTApp().versionName));
    }

    @OnClick(R.id.advice_feedback)
    public void clickAdviceFeedback() {
        TopicDetailActivity.start(this, topicId);
    }

    @OnClick(R.id.debug)
    public void clickDebug() {
        Intent intent = new Intent(this, DebugActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.give_comment)
    public void clickGiveComment() {
        NetworkUtils2.goToAppStore(this);
    }

    @OnClick(R.id.privacy_policy)
    public void clickPrivacyPolicy() {
        // Both legal pages open the same web view activity with a title, a hidden_share extra and
        // a fixed URL; only the title and the URL differ.
        Intent intent = new Intent(this, WebViewActivityV2.class);
        intent.putExtra("title",
                getString(R.string.text_about));
        intent.putExtra("hidden_share",
                "hidden_share");
        intent.putExtra("web_url",
                "https://m-mall.edu-app.example/pages/article3.html?id=30");
        startActivity(intent);
    }

    @OnClick(R.id.user_protocol)
    public void clickUserProtocol() {
        Intent intent = new Intent(this, WebViewActivityV2.class);
        intent.putExtra("title",
                getString(R.string.about_activity_text_about));
        intent.putExtra("hidden_share",
                "hidden_share");
        intent.putExtra("web_url",
                "https://www.edu-app.example/licence.html");
        startActivity(intent);
    }

    @Override
    public void onValueSet(String method, Object result) {
        super.onValueSet(method, result);
        // Responses for other requests pass through untouched after the base class has handled
        // them.
        if (method.equals("feedback/new/getByVersion/version/{version_name}")) {
            FeedbackData feedbackData = (FeedbackData) result;
            int newTopicId = 0;
            // Integer.valueOf throws on a null or non-numeric topicId, and the exception is
            // swallowed, so newTopicId stays 0. For example "8120" yields 8120 and replaces the
            // default, while "" or "abc" leaves topicId as it was.
            try {
                newTopicId = Integer.valueOf(feedbackData.topicId);
            } catch (Exception e) {
            }

            // Zero or negative ids are ignored, so the current topicId survives an invalid answer.
            if (newTopicId > 0) {
                topicId = newTopicId;
            }
        }
    }
}
