/*
 * Forwards a click to SloganPhotoActivity.clickWechatSession. The ButterKnife base class ignores
 * clicks that arrive before its posted re-enable runs, so a quick double tap leads to one call.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.course.ui.SloganPhotoActivity;
import com.norrevex.android.course.ui.SloganPhotoActivity_ViewBinding;

public class SloganWechatClickListener extends DebouncingOnClickListener {
    public final SloganPhotoActivity_ViewBinding binding;
    public final SloganPhotoActivity activity;

    public SloganWechatClickListener(SloganPhotoActivity_ViewBinding binding, SloganPhotoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.clickWechatSession();
    }
}
