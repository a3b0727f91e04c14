/*
 * Forwards BaseQuickAdapter item click, long-click and child-click events to the listeners stored
 * on a LoadMoreListView. Each listener is fetched at event time, so listeners set after this
 * object is created still receive events.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.norrevex.android.lib.widget.LoadMoreListView;

public class LoadMoreItemClickListener extends SimpleClickListener {
    public final LoadMoreListView listView;

    public LoadMoreItemClickListener(LoadMoreListView view) {
        listView = view;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A null listener means none was set; the event is dropped instead of failing.
        if (LoadMoreListView.getItemChildClickListener(listView) != null) {
            LoadMoreListView.getItemChildClickListener(listView).onItemChildClick(adapter, view, position);
        }
    }

    @Override
    public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        if (LoadMoreListView.getItemLongClickListener(listView) != null) {
            LoadMoreListView.getItemLongClickListener(listView).onItemLongClick(adapter, view, position);
        }
    }

    /**
     * Child long clicks stop here; no listener on the view receives them.
     */
    @Override
    public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (LoadMoreListView.getItemClickListener(listView) != null) {
            LoadMoreListView.getItemClickListener(listView).onItemClick(adapter, view, position);
        }

    }
}
