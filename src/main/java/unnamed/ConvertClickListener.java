package unnamed;

import android.view.View;

/**
 * The "more comments" row takes the tap itself; the list's item click then expands the replies.
 */
public class ConvertClickListener implements View.OnClickListener {
    public final TopicCommentAdapter adapter;

    public ConvertClickListener(TopicCommentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
    }
}
