/*
 * Deferred long-press check for a tag view: it fires the long-click callback with the view's
 * Integer tag and text only if no click has run yet, the touch has not been released, and the
 * parent container's tag view state is 0. Setting the executed flag first keeps it from firing
 * twice.
 */
package unnamed;

import com.norrevex.android.tagview.TagContainerLayout;
import com.norrevex.android.tagview.TagView;

public class TagClickTask implements Runnable {
    public final TagView tagView;

    public TagClickTask(TagView tagView) {
        this.tagView = tagView;
    }

    @Override
    public void run() {
        if (!TagView.isClickExecuted(tagView) && !TagView.isReleased(tagView) && ((TagContainerLayout) tagView.getParent()).getTagViewState() == 0) {
            TagView.setClickExecuted(tagView, true);
            TagView.getOnTagClickListener(tagView).onTagLongClick((Integer) tagView.getTag(), tagView.getText());
        }
    }
}
