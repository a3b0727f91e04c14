/*
 * Shows the sort popup below the sort layout, shifted right by the sort label's left edge; a label
 * at left 48px places the popup 48px in from the layout's left.
 */
package unnamed;

import android.widget.PopupWindow;

import com.norrevex.android.study.ui.StudyCourseFragment;

public class StudyCourseDropdownRunnable implements Runnable {

    public final StudyCourseFragment fragment;

    public StudyCourseDropdownRunnable(StudyCourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        PopupWindow window = StudyCourseFragment.getSortPopup(fragment);
        window.showAsDropDown(
                fragment.mSortLayout, fragment.mSortLabelText.getLeft(), 0);
    }
}
