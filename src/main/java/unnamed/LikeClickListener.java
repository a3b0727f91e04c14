package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.TopicDetailFragment;

/**
 * Sets the anchor label first, then switches the comment sort to "like".
 */
public class LikeClickListener implements View.OnClickListener {
    public final TopicDetailFragment fragment;

    public LikeClickListener(TopicDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        TopicDetailFragment.getPopupAnchorView(fragment).setText(2131821194);
        TopicDetailFragment.forwardSelectCommentSort(fragment, "like");
    }
}
