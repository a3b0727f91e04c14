/*
 * Receives the cached video rows from an RxJava subscription and shows them in the activity. It
 * switches between the list and the no-data view, then ends the loading state.
 */
package unnamed;

import com.norrevex.android.R;
import com.norrevex.android.course.ui.CachedVideoListActivity;

import java.util.List;

import rx.functions.Action1;

public class CachedVideoListCallback implements Action1<List<CachedVideoListAdapter.Item>> {
    public final CachedVideoListActivity activity;

    public CachedVideoListCallback(CachedVideoListActivity cachedVideoListActivity) {
        this.activity = cachedVideoListActivity;
    }

    @Override
    public void call(List<CachedVideoListAdapter.Item> rows) {
        // The new rows replace the shown ones here, on the main thread, before the emptiness check.
        CachedVideoListActivity.itemsOf(this.activity).clear();
        CachedVideoListActivity.itemsOf(this.activity).addAll(rows);
        // The adapter is notified only after the whole list is swapped, so it never sees a partly
        // filled list.
        CachedVideoListActivity.adapterOf(this.activity).notifyDataSetChanged();
        if (rows.isEmpty()) {
            this.activity.showNoDataView(R.string.no_cached_video_list);
        } else {
            this.activity.showContent();
        }
        // Loading is hidden last, after either view has been chosen, on both the empty and the
        // non-empty path.
        this.activity.hideLoading();
    }
}
