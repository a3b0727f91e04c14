package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.study.ui.StudyFragment;
import com.norrevex.android.study.ui.StudyFragment_ViewBinding;

/**
 * Runs the study fragment's clickLogin when a bound view is clicked. The ButterKnife debouncing
 * base class drops rapid repeat clicks before doClick is reached.
 */
public class LoginClickListener2 extends DebouncingOnClickListener {
  public final StudyFragment fragment;
  public final StudyFragment_ViewBinding binding;

  public LoginClickListener2(StudyFragment_ViewBinding binding, StudyFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.clickLogin();
  }
}
