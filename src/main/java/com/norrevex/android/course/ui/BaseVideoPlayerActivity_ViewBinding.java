/*
 * Connects the player screen's video view field to the view with id video_view in the given root,
 * checking its type, and clears that field on unbind. The base class binding runs first on bind
 * and last on unbind.
 */
package com.norrevex.android.course.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity_ViewBinding;

public class BaseVideoPlayerActivity_ViewBinding extends BaseActivity_ViewBinding {
  public BaseVideoPlayerActivity target;

  @UiThread
  public BaseVideoPlayerActivity_ViewBinding(BaseVideoPlayerActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", AliyunVodPlayerView.class);
  }

  @Override
  public void unbind() {
    BaseVideoPlayerActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;

    super.unbind();
  }
}
