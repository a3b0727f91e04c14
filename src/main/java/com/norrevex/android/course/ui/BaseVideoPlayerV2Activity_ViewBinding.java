/*
 * Connects the V2 player screen's video view field to the view with id video_view in the given
 * root, checking its type, and clears that field on unbind. The base class binding runs first on
 * bind and last on unbind.
 */
package com.norrevex.android.course.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerViewV2;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity_ViewBinding;

public class BaseVideoPlayerV2Activity_ViewBinding extends BaseActivity_ViewBinding {
  public BaseVideoPlayerV2Activity target;

  @UiThread
  public BaseVideoPlayerV2Activity_ViewBinding(BaseVideoPlayerV2Activity target, View source) {
    super(target, source);

    this.target = target;

    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", AliyunVodPlayerViewV2.class);
  }

  @Override
  public void unbind() {
    BaseVideoPlayerV2Activity target = this.target;
    // A second unbind finds target already cleared and throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;

    super.unbind();
  }
}
