/*
 * Passes item clicks from a BaseQuickAdapter list on to the listener that GridView holds for
 * gridView. Child clicks and both kinds of long click are ignored.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.norrevex.android.lib.widget.GridView;

public class GridItemClickListener extends SimpleClickListener {

    public final GridView gridView;

    public GridItemClickListener(GridView gridView) {
        this.gridView = gridView;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The getter is called twice. If no listener is set, the click is dropped without any
        // effect.
        if (GridView.getOnItemClickListener(gridView) != null) {
            GridView.getOnItemClickListener(gridView).onItemClick(adapter, view, position);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
