/*
 * Binds SloganPhotoActivity's pager and index text, hooks the album, chat and Moments buttons to
 * click listeners, and undoes all of it in unbind. Every view is looked up as required, so the
 * layout must contain each id. unbind may run only once.
 */
package com.norrevex.android.course.ui;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity_ViewBinding;

import unnamed.SloganPhotoClickListener;
import unnamed.SloganPhotoWechatClickListener;
import unnamed.SloganWechatClickListener;

public class SloganPhotoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SloganPhotoActivity target;

  private View albumView;

  private View sessionView;

  private View timelineView;

  @UiThread
  public SloganPhotoActivity_ViewBinding(SloganPhotoActivity target, View source) {
    super(target, source);

    this.target = target;

    // The description string names the field in the exception findRequiredView throws when the id
    // is missing from the layout.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mIndexText = Utils.findRequiredViewAsType(source, R.id.index, "field 'mIndexText'", TextView.class);
    albumView = Utils.findRequiredView(source, R.id.album, "method 'clickAlbum'");
    albumView.setOnClickListener(new SloganPhotoClickListener(this, target));
    sessionView = Utils.findRequiredView(source, R.id.wechat_session, "method 'clickWechatSession'");
    sessionView.setOnClickListener(new SloganWechatClickListener(this, target));
    timelineView = Utils.findRequiredView(source, R.id.wechat_timeline, "method 'clickWechatTimeline'");
    timelineView.setOnClickListener(new SloganPhotoWechatClickListener(this, target));
  }

  @Override
  public void unbind() {
    SloganPhotoActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mIndexText = null;

    // The listeners are removed as well, since each was built with both the binding and the
    // activity.
    albumView.setOnClickListener(null);
    albumView = null;
    sessionView.setOnClickListener(null);
    sessionView = null;
    timelineView.setOnClickListener(null);
    timelineView = null;

    super.unbind();
  }
}
