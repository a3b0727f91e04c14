/*
 * Bridges the quick-adapter click callbacks to the listeners stored on a RefreshLoadMoreListView.
 * Item clicks, child clicks and item long clicks each go to the matching listener. Each listener
 * is looked up when the event arrives, so one set or cleared later takes effect at once. A null
 * listener drops the event.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.norrevex.android.lib.widget.RefreshLoadMoreListView;

public class ListItemClickListener extends SimpleClickListener {
    /**
     * The view whose stored listeners receive the forwarded events; it is fixed at construction.
     */
    public final RefreshLoadMoreListView listView;

    /**
     * Child long clicks are not forwarded to anything.
     */
    @Override // com.chad.library.adapter.base.listener.SimpleClickListener
    public void onItemChildLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
    }

    public ListItemClickListener(RefreshLoadMoreListView refreshLoadMoreListView) {
        this.listView = refreshLoadMoreListView;
    }

    @Override // com.chad.library.adapter.base.listener.SimpleClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if (RefreshLoadMoreListView.getItemClickListener(this.listView) != null) {
            // The adapter, view and position i pass through unchanged.
            RefreshLoadMoreListView.getItemClickListener(this.listView).onItemClick(baseQuickAdapter, view, i);
        }
    }

    @Override // com.chad.library.adapter.base.listener.SimpleClickListener
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if (RefreshLoadMoreListView.getItemChildClickListener(this.listView) != null) {
            RefreshLoadMoreListView.getItemChildClickListener(this.listView).onItemChildClick(baseQuickAdapter, view, i);
        }
    }

    @Override // com.chad.library.adapter.base.listener.SimpleClickListener
    public void onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if (RefreshLoadMoreListView.getItemLongClickListener(this.listView) != null) {
            RefreshLoadMoreListView.getItemLongClickListener(this.listView).onItemLongClick(baseQuickAdapter, view, i);
        }
    }
}
