/*
 * Privacy settings screen: loads the user's preference list into a grid, flips an item between
 * private and public on each tap event, and saves the whole list with the save button. The adapter
 * and privacyList share one list object, so changes show after notifyDataSetChanged. A successful
 * update shows a toast and closes the screen.
 */
package com.norrevex.android.user.ui;

import android.os.Bundle;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrevex.android.model.Privacy;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiManager;
import unnamed.PrivacyListAdapter;
import unnamed.ToastUtils;

public class SetPrivacyActivity extends BaseActivity {
    @BindView(R.id.gridView)
    public GridView mGridView;

    /**
     * The list object is never replaced, only added to, because the adapter was built on this
     * instance.
     */
    public List<Privacy> privacyList = new ArrayList<>();
    public PrivacyListAdapter privacyAdapter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_set_privacy);
        setToolbarTitle(R.string.title_set_privacy);

        privacyAdapter = new PrivacyListAdapter(this, privacyList);
        mGridView.setAdapter(privacyAdapter);

        // Requested once at creation with the encrypted user id.
        apiRequest(ApiManager.getInstance().getPreferences(getEncryptUserId()));
    }

    @OnClick(R.id.save)
    public void clickComplete() {
        // Sends the list as currently toggled, including items the user left unchanged.
        apiRequest(ApiManager.getInstance().updatePreferences(getEncryptUserId(), privacyList));
    }

    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onValueSet(String apiPath, Object data) {
        super.onValueSet(apiPath, data);
        if(apiPath.equals("v3/user/preferences")) {
            List<Privacy> privacies = (List<Privacy>) data;
            // Added to the same list the adapter holds, then the grid is redrawn.
            privacyList.addAll(privacies);
            privacyAdapter.notifyDataSetChanged();
        } else if (apiPath.equals("v3/user/preferences/update")) {
            ToastUtils.showToast(R.string.toast_set_privacy);
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrivacyItemClick(Privacy privacy) {
        // Any state other than "private" becomes "private": a "public" item turns private, and a
        // second tap makes it public again. ThreadMode.MAIN delivers the event on the main thread,
        // so the adapter can be notified directly.
        if(privacy.state.equals("private")) {
            privacy.state = "public";
        } else {
            privacy.state = "private";
        }
        privacyAdapter.notifyDataSetChanged();
    }
}
