/*
 * Debug settings screen with two switches that read and write flags on the app's dataManager: one
 * for the test API server and one for the video HUD. Each toggle is stored at once, and the OK
 * menu item calls applySettings on the app.
 */
package com.norrevex.android.user.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;

import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity;

public class DebugActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.switch_api_server)
    public Switch mServerSwitch;

    @BindView(R.id.display_video_hud)
    public Switch mVideoHudSwitch;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_debug);

        setToolbarTitle("Debug");

        initSwitches();
    }

    public final void initSwitches() {
        // Switches are set from the stored values before their listeners are attached, so this
        // first setChecked does not write back to dataManager.
        mServerSwitch.setChecked(getMTApp().dataManager.isServerTest());
        mVideoHudSwitch.setChecked(getMTApp().dataManager.isShowVideoHud());

        mServerSwitch.setOnCheckedChangeListener(this);
        mVideoHudSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        // Both switches share this listener, so the view id picks which flag to store; any other
        // id does nothing.
        switch (id) {
            case R.id.switch_api_server:
                getMTApp().dataManager.setServerTest(isChecked);
                break;
            case R.id.display_video_hud:
                getMTApp().dataManager.setShowVideoHud(isChecked);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_ok, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        if (itemId == R.id.ok) {
            // The event is consumed and the screen stays open after applying.
            getMTApp().applySettings();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
