/*
 * Turns a tap on one picture of a comment's picture grid into a TopicCommentAdapter.CommentOptions
 * event on the default EventBus, carrying the comment's full picture list and the tapped index;
 * the subscriber does the opening.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * A picture of a comment opens the picture viewer at that picture.
 */
public class PictureItemClickListener implements AdapterView.OnItemClickListener {
    public final TopicCommentAdapter adapter;
    public final List<String> pictures;

    public PictureItemClickListener(TopicCommentAdapter adapter, List<String> pictures) {
        this.adapter = adapter;
        this.pictures = pictures;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TopicCommentAdapter.CommentOptions options = new TopicCommentAdapter.CommentOptions();
        options.isImageClick = true;
        options.imageUrls = pictures;
        // The grid position is used directly as the index, so tapping the third picture sends 2.
        options.imageIndex = position;
        EventBus.getDefault().post(options);
    }
}
