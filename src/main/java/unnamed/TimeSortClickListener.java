/*
 * Handles the time option of a topic's comment sort menu, reaching the fragment's anchor view and
 * sort method through static accessors.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.TopicDetailFragment;
import com.norrevex.android.model.R;

/**
 * Sets the anchor label first, then switches the comment sort to "time".
 */
public class TimeSortClickListener implements View.OnClickListener {
    public final TopicDetailFragment fragment;

    public TimeSortClickListener(TopicDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The label text comes from a string resource, so the anchor shows the localized name of
        // the time sort.
        TopicDetailFragment.getPopupAnchorView(fragment).setText(R.string.sort_by_time);
        // "time" is the key the fragment's sort selection receives for this option.
        TopicDetailFragment.forwardSelectCommentSort(fragment, "time");
    }
}
