/*
 * Item-click callback for the chapter list dialog. It looks up the tapped chapter in the adapter's
 * data, marks that chapter as selected by id, and then passes it to the selection listener.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrevex.android.model.Chapter;

public class ChapterItemClickListener implements ItemClickCallback {
    public final ChapterAdapter adapter;
    public final ChapterListDialog.OnChapterSelectListener listener;
    public final ChapterListDialog owner;

    public ChapterItemClickListener(ChapterListDialog owner, ChapterAdapter adapter, ChapterListDialog.OnChapterSelectListener listener) {
        this.owner = owner;
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the stored adapter, not the callback's adapter parameter. The position must
        // be a valid index into that data, or get throws.
        final Chapter chapter = this.adapter.getData().get(position);
        // The selection is set before the listener is called, so the listener runs after the
        // adapter has been given the new selected id.
        this.adapter.setSelectedId(chapter.id);
        listener.onChapterSelected(chapter);
    }
}
