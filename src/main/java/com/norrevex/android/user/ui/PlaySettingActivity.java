/*
 * Lets the user choose whether autoplay runs on any network or only on Wi-Fi. The screen reads the
 * current flag and shows exactly one of the two check marks. Tapping either option writes the
 * flag, sets RESULT_OK and closes the screen.
 */
package com.norrevex.android.user.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrevex.android.MTApp;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity;

public class PlaySettingActivity extends BaseActivity
{
    @BindView(R.id.all_selected)
    public ImageView mAllSelected;
    @BindView(R.id.wifi_selected)
    public ImageView mWifiSelected;
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        setContentLayout(R.layout.activity_play_setting);
        setToolbarTitle(R.string.title_about);
        
        // Only one check mark is visible at a time, matching the stored flag.
        boolean onlyWifi = MTApp.getInstance().dataManager.isAutoPlayOnlyWifi();
        if (onlyWifi)
        {
            mAllSelected.setVisibility(View.GONE);
            mWifiSelected.setVisibility(View.VISIBLE);
        }
        else
        {
            mAllSelected.setVisibility(View.VISIBLE);
            mWifiSelected.setVisibility(View.GONE);
        }
    }
    
    @OnClick(R.id.all)
    public void all()
    {
        MTApp.getInstance().dataManager.setAutoPlayOnlyWifi(false);
        // RESULT_OK carries no data, so the caller has to read the flag again to learn which
        // choice was made; the same is true for the Wi-Fi option.
        setResult(RESULT_OK);
        finish();
    }
    
    @OnClick(R.id.wifi)
    public void wifi()
    {
        MTApp.getInstance().dataManager.setAutoPlayOnlyWifi(true);
        setResult(RESULT_OK);
        finish();
    }
}
