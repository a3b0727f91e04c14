package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface ItemLongClickCallback {

    /**
     * The long click carries the adapter, the pressed view and its position.
     */
    void onItemLongClick(BaseQuickAdapter adapter, View view, int position);
}
