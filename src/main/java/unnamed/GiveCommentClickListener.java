/*
 * Binds the "give comment" click on the about screen. ButterKnife's DebouncingOnClickListener
 * drops quick repeat clicks before doClick runs, and doClick then calls the activity's
 * clickGiveComment.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.user.ui.AboutActivity;
import com.norrevex.android.user.ui.AboutActivity_ViewBinding;

public class GiveCommentClickListener extends DebouncingOnClickListener {
  public final AboutActivity activity;
  public final AboutActivity_ViewBinding binding;

  public GiveCommentClickListener(AboutActivity_ViewBinding binding, AboutActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.clickGiveComment();
  }
}
