/*
 * Butter Knife debounced click for SloganPhotoActivity that calls clickWechatTimeline on each
 * accepted click. The DebouncingOnClickListener base drops further clicks until it re-enables them
 * on the main thread.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.course.ui.SloganPhotoActivity;
import com.norrevex.android.course.ui.SloganPhotoActivity_ViewBinding;

public class SloganPhotoWechatClickListener extends DebouncingOnClickListener {
    public final SloganPhotoActivity_ViewBinding binding;
    public final SloganPhotoActivity activity;

    public SloganPhotoWechatClickListener(SloganPhotoActivity_ViewBinding binding, SloganPhotoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickWechatTimeline();
    }
}
