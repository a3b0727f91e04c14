/*
 * Binds DebugActivity's two switches by id into its fields and releases them again on unbind.
 */
package com.norrevex.android.user.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;

import butterknife.internal.Utils;

import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity_ViewBinding;

public class DebugActivity_ViewBinding extends BaseActivity_ViewBinding {
  public DebugActivity target;

  @UiThread
  public DebugActivity_ViewBinding(DebugActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mServerSwitch = Utils.findRequiredViewAsType(source, R.id.switch_api_server, "field 'mServerSwitch'", Switch.class);
    target.mVideoHudSwitch = Utils.findRequiredViewAsType(source, R.id.display_video_hud, "field 'mVideoHudSwitch'", Switch.class);
  }

  @Override
  public void unbind() {
    DebugActivity target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity keeps no views after unbinding; super.unbind runs last to
    // clear the base bindings.
    target.mServerSwitch = null;
    target.mVideoHudSwitch = null;

    super.unbind();
  }
}
