package unnamed;

import com.norrevex.android.R;
import com.norrevex.android.course.ui.CachedVideoListActivity;

import rx.functions.Action1;

public class CachedVideoListCallback implements Action1<String> {
    public final CachedVideoListActivity activity;

    public CachedVideoListCallback(CachedVideoListActivity cachedVideoListActivity) {
        this.activity = cachedVideoListActivity;
    }

    @Override
    public void call(String s) {
        // The list is refreshed first, so the emptiness check below sees current items.
        CachedVideoListActivity.adapterOf(this.activity).notifyDataSetChanged();
        if (CachedVideoListActivity.itemsOf(this.activity).isEmpty()) {
            this.activity.showNoDataView(R.string.no_cached_video_list);
        }
        // Loading is hidden whether or not the list is empty.
        this.activity.hideLoading();
    }
}
