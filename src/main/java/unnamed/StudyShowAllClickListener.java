/*
 * Butter Knife click listener that forwards each accepted click to the study fragment's
 * showAllCourse method. DebouncingOnClickListener filters out rapid repeat clicks before doClick
 * runs.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.study.ui.StudyFragment;
import com.norrevex.android.study.ui.StudyFragment_ViewBinding;

public class StudyShowAllClickListener extends DebouncingOnClickListener {
    /**
     * The binding is stored with the fragment, but doClick uses only the fragment.
     */
    public final StudyFragment_ViewBinding binding;
    public final StudyFragment fragment;

    public StudyShowAllClickListener(StudyFragment_ViewBinding studyFragment_ViewBinding, StudyFragment studyFragment) {
        this.binding = studyFragment_ViewBinding;
        this.fragment = studyFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.showAllCourse();
    }
}
