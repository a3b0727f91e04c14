/*
 * Bridges the adapter library's SimpleClickListener to the custom ListView. Item clicks, item long
 * clicks and child clicks are each forwarded to the matching listener registered on that ListView,
 * which is read through its static getters.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.norrevex.android.lib.widget.ListView;

public class ListChildClickListener extends SimpleClickListener {
    public final ListView listView;

    public ListChildClickListener(ListView listView) {
        this.listView = listView;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Each getter result is checked for null first, so an event with no registered listener is
        // dropped.
        if (ListView.getOnItemChildClickListener(listView) != null) {
            ListView.getOnItemChildClickListener(listView).onItemChildClick(adapter, view, position);
        }
    }

    /**
     * Long clicks on child views are not forwarded; they end here.
     */
    @Override
    public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (ListView.getOnItemClickListener(listView) != null) {
            ListView.getOnItemClickListener(listView).onItemClick(adapter, view, position);
        }
    }

    @Override
    public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        if (ListView.getOnItemLongClickListener(listView) != null) {
            ListView.getOnItemLongClickListener(listView).onItemLongClick(adapter, view, position);
        }
    }
}
