/*
 * Runnable that shows a topic fragment's sort popup as a drop-down below the given anchor view.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.TopicDetailFragment;

public class ShowDropDownRunnable implements Runnable {
    public final TopicDetailFragment fragment;
    public final View anchor;

    public ShowDropDownRunnable(TopicDetailFragment fragment, View anchor) {
        this.fragment = fragment;
        this.anchor = anchor;
    }

    @Override
    public void run() {
        // Nothing is shown while the host activity is finishing, so the popup is not opened on a
        // closing screen.
        if (!fragment.getActivity().isFinishing()) {
            TopicDetailFragment.getSortPopup(fragment).showAsDropDown(anchor);
        }
    }
}
