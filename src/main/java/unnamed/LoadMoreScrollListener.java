/*
 * Scroll listener for a load-more list. It forwards every scroll callback to the list's own scroll
 * listener when one is set. On downward scrolls it fires a bottom callback at the second-to-last
 * item and starts a page load at the last item. The list's loading flag is shared state: it is set
 * here, and another load starts only after that flag is reset.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.norrevex.android.lib.widget.LoadMoreListView;

public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public final LoadMoreListView listView;
    public final LinearLayoutManager layoutManager;

    public LoadMoreScrollListener(LoadMoreListView listView, LinearLayoutManager layoutManager) {
        this.listView = listView;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Forwarding happens first, so outside listeners see each scroll even when no load is
        // triggered.
        if (LoadMoreListView.getScrollListener(this.listView) != null) {
            LoadMoreListView.getScrollListener(this.listView).onScrolled(recyclerView, dx, dy);
        }
        // When nothing is visible this is RecyclerView.NO_POSITION (-1). That matches a target
        // only when the adapter holds one item (bottom callback) or none (load).
        int lastViewPosition = this.layoutManager.findLastVisibleItemPosition();

        // Only downward scrolls count. The bottom listener fires only when that position equals exactly item
        // count minus 2; for example, with 20 items it must be 18.
        if (dy > 0 && lastViewPosition == (LoadMoreListView.getListAdapter(this.listView).getItemCount() - 2)
                && LoadMoreListView.getScrollBottomListener(this.listView) != null) {
            LoadMoreListView.getScrollBottomListener(this.listView).onAction();
        }

        // Near the end of the list: start loading the next page unless already loading
        if (LoadMoreListView.isLoadMoreEnabled(this.listView) && (dy > 0)
                && lastViewPosition == (LoadMoreListView.getListAdapter(this.listView).getItemCount() - 1)
                && !LoadMoreListView.isLoading(this.listView)) {
            // For example, with 20 items the load starts when position 19 is the last one visible.
            // The flag is set before the loading view and listener run, so later scroll events
            // during the load skip this block, including ones the listener causes.
            LoadMoreListView.setLoading(this.listView, true);
            LoadMoreListView.showLoadingView(this.listView);
            if (LoadMoreListView.getLoadMoreListener(this.listView) != null) {
                LoadMoreListView.getLoadMoreListener(this.listView).onLoadMore();
            }
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int state) {
        if (LoadMoreListView.getScrollListener(this.listView) != null) {
            LoadMoreListView.getScrollListener(this.listView).onScrollStateChanged(recyclerView, state);
        }
    }
}
