/*
 * Connects SettingActivity's view fields and six click actions to views found under a source view.
 * The constructor looks up each required view by ID, casts it where a type is needed, and stores
 * it in the target's field. It keeps each clickable view and gives it a listener object that holds
 * this binding and the target. unbind undoes that: it clears the target's fields, detaches and
 * drops each listener view, then calls the superclass. The target is nulled first, so a second
 * unbind throws.
 */
package com.norrevex.android.user.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity_ViewBinding;

import unnamed.AboutClickListener;
import unnamed.CheckUpgradeClickListener;
import unnamed.LogoutClickListener;
import unnamed.SafeClickListener;
import unnamed.SettingVideoClickListener;
import unnamed.SystemNotifyClickListener;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled in unbind; a null value marks the binding as already
   * cleared.
   */
  public SettingActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners. Removing them keeps the
   * views from referencing the activity after unbinding.
   */
  public View logoutView;

  public View safeView;

  public View videoView;

  public View checkUpgradeView;

  public View aboutView;

  public View systemNotifyView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    super(target, source);

    this.target = target;

    // One local is reused for each lookup; each result is copied into its own field before the
    // next lookup overwrites it.
    View view;
    // The logout button is both a field and a click target, so a single lookup serves both. Its
    // description names the field and the method for a missing-view error.
    target.mLogoutButton = Utils.castView(view = Utils.findRequiredView(source, R.id.setting_logout_button, "field 'mLogoutButton' and method 'logout'"), R.id.setting_logout_button, "field 'mLogoutButton'", Button.class);
    logoutView = view;
    view.setOnClickListener(new LogoutClickListener(this, target));
    target.mVideoText = Utils.findRequiredViewAsType(source, R.id.setting_video_text, "field 'mVideoText'", TextView.class);
    target.systemNotifyText = Utils.findRequiredViewAsType(source, R.id.system_notify_text, "field 'systemNotifyText'", TextView.class);
    target.currentVersion = Utils.findRequiredViewAsType(source, R.id.current_version, "field 'currentVersion'", TextView.class);
    // newTagView is only toggled between VISIBLE and GONE, so it is kept as a plain View without a
    // cast.
    target.newTagView = Utils.findRequiredView(source, R.id.new_tag, "field 'newTagView'");
    view = Utils.findRequiredView(source, R.id.secure_layout, "method 'safe'");
    safeView = view;
    view.setOnClickListener(new SafeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.setting_video_layout, "method 'video'");
    videoView = view;
    view.setOnClickListener(new SettingVideoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.check_upgrade_layout, "method 'checkUpgrade'");
    checkUpgradeView = view;
    view.setOnClickListener(new CheckUpgradeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.about_layout, "method 'about'");
    aboutView = view;
    view.setOnClickListener(new AboutClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.system_notify_layout, "method 'systemNotify'");
    systemNotifyView = view;
    view.setOnClickListener(new SystemNotifyClickListener(this, target));
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Calling unbind twice fails fast here instead of throwing later on the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogoutButton = null;
    target.mVideoText = null;
    target.systemNotifyText = null;
    target.currentVersion = null;
    target.newTagView = null;

    // Each listener is detached before its reference is dropped; the order matches the click
    // bindings made in the constructor.
    logoutView.setOnClickListener(null);
    logoutView = null;
    safeView.setOnClickListener(null);
    safeView = null;
    videoView.setOnClickListener(null);
    videoView = null;
    checkUpgradeView.setOnClickListener(null);
    checkUpgradeView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    systemNotifyView.setOnClickListener(null);
    systemNotifyView = null;

    // The superclass unbind runs last, after this class's bindings are cleared.
    super.unbind();
  }
}
