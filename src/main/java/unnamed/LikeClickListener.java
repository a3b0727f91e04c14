/*
 * Switches the topic detail's comment sort to like order: it first relabels the popup anchor from
 * a string resource, then forwards the key like to the fragment.
 */
package unnamed;

import com.norrevex.android.R;
import android.view.View;

import com.norrevex.android.course.ui.TopicDetailFragment;

public class LikeClickListener implements View.OnClickListener {
    public final TopicDetailFragment fragment;

    public LikeClickListener(TopicDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        TopicDetailFragment.getPopupAnchorView(fragment).setText(R.string.like_click_listener_get_popup_anchor_view);
        TopicDetailFragment.forwardSelectCommentSort(fragment, "like");
    }
}
