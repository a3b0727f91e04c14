/*
 * Opens a screen that requires login, records an analytics channel when created and starts a
 * live-detail load, then reads a name and an age from the query string of each new intent. Each
 * result is logged and shown in a toast. In this class handleIntent is called only from
 * onNewIntent, so the launch intent's query is not parsed by it.
 */
package com.norrevex.android.course.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.Toast;

import com.norrevex.android.ui.base.BaseLoginActivity;

import unnamed.CommonUtils;
import unnamed.LiveEntryController;
import unnamed.Logger2;

public class CCLiveLoginActivity extends BaseLoginActivity {
    public Context mContext;
    public String mChannel;

    public static void start(Context context) {
        Intent intent = new Intent(context, CCLiveLoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        mContext = this;
        Logger2.log("CCLiveLoginActivity onCreated() Uri=" + getIntent().getData());
        String channel = getIntent().getStringExtra("analytics_channel");
        // A missing or empty analytics_channel extra falls back to the default channel, so
        // mChannel is always set after creation.
        mChannel = CommonUtils.isEmpty(channel) ? "to_cclive" : channel;
        LiveEntryController controller = new LiveEntryController(this);
        controller.loadLiveDetail(12170, 970);
    }

    /**
     * A constant true, so this screen always reports that it needs a login.
     */
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * A null intent does nothing. In every other case the finally block logs and toasts, even
     * after the early return for a missing Uri (shown as name null, age 0) or a caught exception.
     * The name is read before the age is parsed, so "?name=Ann&age=x" toasts "name Ann,age 0".
     */
    public final void handleIntent(Intent intent) {
        if (intent != null) {
            String name = null;
            int age = 0;
            try {
                Uri uri = intent.getData();
                if (uri != null) {
                    String ageStr = uri.getQueryParameter("age");
                    name = uri.getQueryParameter("name");
                    if (ageStr != null) {
                        // A non-numeric age throws NumberFormatException and leaves age at 0.
                        age = Integer.parseInt(ageStr);
                    }
                } else {
                    Log.e("CCLiveLoginActivity", "getData null");
                    return;
                }
            } catch (NullPointerException e) {
                Log.e("CCLiveLoginActivity", "NullPointer," + e);
            } catch (NumberFormatException e) {
                Log.e("CCLiveLoginActivity", "NumberFormatException," + e);
            } catch (UnsupportedOperationException e) {
                Log.e("CCLiveLoginActivity", "UnsupportedOperationException," + e);
            } finally {
                Log.i("CCLiveLoginActivity", "name " + name + ",age " + age);
                Toast.makeText(this, "name " + name + ",age " + age, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
