/*
 * Routes a tap to StudyFragment.showAllCourse. The inherited DebouncingOnClickListener calls
 * doClick only for taps that do not follow too closely on an earlier one.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.study.ui.StudyFragment;
import com.norrevex.android.study.ui.StudyFragment_ViewBinding;

public class AllCourseClickListener extends DebouncingOnClickListener {
    public final StudyFragment_ViewBinding binding;
    public final StudyFragment fragment;

    public AllCourseClickListener(StudyFragment_ViewBinding binding, StudyFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.showAllCourse();
    }
}
