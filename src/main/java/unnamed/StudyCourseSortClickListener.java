/*
 * ButterKnife click handler that forwards a sort-button click to StudyCourseFragment.clickSort.
 * DebouncingOnClickListener filters rapid repeated clicks before doClick runs, and the binding
 * reference is unused.
 */
package unnamed;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.study.ui.StudyCourseFragment;
import com.norrevex.android.study.ui.StudyCourseFragment_ViewBinding;

public class StudyCourseSortClickListener extends DebouncingOnClickListener {
    public final StudyCourseFragment_ViewBinding binding;
    public final StudyCourseFragment fragment;

    public StudyCourseSortClickListener(StudyCourseFragment_ViewBinding binding, StudyCourseFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(android.view.View view) {
        this.fragment.clickSort();
    }
}
