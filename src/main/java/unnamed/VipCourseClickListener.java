/*
 * Debounced click handler from a study fragment binding that calls the fragment's showVipCourse;
 * DebouncingOnClickListener drops clicks that arrive too soon after a handled one.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.study.ui.StudyFragment;
import com.norrevex.android.study.ui.StudyFragment_ViewBinding;

public class VipCourseClickListener extends DebouncingOnClickListener {

    public final StudyFragment_ViewBinding binding;
    public final StudyFragment fragment;

    public VipCourseClickListener(StudyFragment_ViewBinding binding, StudyFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.showVipCourse();
    }
}
