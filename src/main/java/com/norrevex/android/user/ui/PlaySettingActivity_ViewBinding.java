/*
 * Binds PlaySettingActivity's two check-mark images and attaches listener objects to the "all" and
 * "wifi" option views. Those two views are kept in fields so that unbind can detach their
 * listeners. unbind clears everything in order, throws if called a second time, then calls the
 * base unbind.
 */
package com.norrevex.android.user.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity_ViewBinding;

import unnamed.AllClickListener;
import unnamed.WifiClickListener;

public class PlaySettingActivity_ViewBinding extends BaseActivity_ViewBinding
{
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public PlaySettingActivity target;
    
    public View allView;
    
    public View wifiView;

    @UiThread
    public PlaySettingActivity_ViewBinding(PlaySettingActivity target, View source)
    {
        super(target, source);
        this.target = target;
        
        target.mAllSelected = Utils.findRequiredViewAsType(source, R.id.all_selected, "field 'mAllSelected'", ImageView.class);
        target.mWifiSelected = Utils.findRequiredViewAsType(source, R.id.wifi_selected, "field 'mWifiSelected'", ImageView.class);
        // The option rows are looked up only for their click listeners; only the two images are
        // assigned to activity fields.
        View view = Utils.findRequiredView(source, R.id.all, "method 'all'");
        this.allView = view;
        view.setOnClickListener(new AllClickListener(PlaySettingActivity_ViewBinding.this, target));
        view = Utils.findRequiredView(source, R.id.wifi, "method 'wifi'");
        this.wifiView = view;
        view.setOnClickListener(new WifiClickListener(PlaySettingActivity_ViewBinding.this, target));
    }

    @Override
    public void unbind()
    {
        PlaySettingActivity target = this.target;
        // Clearing the target first means any second call stops here.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.mAllSelected = null;
        target.mWifiSelected = null;
        // Each listener is removed before its view reference is dropped, so the option views no
        // longer hold the binding or the activity.
        this.allView.setOnClickListener(null);
        this.allView = null;
        this.wifiView.setOnClickListener(null);
        this.wifiView = null;
        super.unbind();
    }
}
