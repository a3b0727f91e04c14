/*
 * Adapter click listener for HorizontalScrollView that forwards plain item clicks to the scroll
 * view's item click listener. Child clicks and long presses reach handlers with empty bodies.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.norrevex.android.lib.widget.HorizontalScrollView;

// 单击事件监听器
public class HorizontalScrollClickListener extends SimpleClickListener {
    public HorizontalScrollClickListener(final HorizontalScrollView view) {
        this.view = view;
    }

    public final HorizontalScrollView view;

    /**
     * The view parameter is the clicked item and shadows the field, so this.view is the scroll
     * view and view is the one passed on.
     */
    @Override
    public void onItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
        if (HorizontalScrollView.getOnItemClickListener(this.view) != null) {
            HorizontalScrollView.getOnItemClickListener(this.view).onItemClick(adapter, view, position);
        }
    }

    @Override
    public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {

    }

    @Override
    public void onItemLongClick(final BaseQuickAdapter adapter, final View view, final int position) {

    }

    @Override
    public void onItemChildLongClick(final BaseQuickAdapter adapter, final View view, final int position) {

    }
}
