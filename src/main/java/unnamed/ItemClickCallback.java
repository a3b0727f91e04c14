/*
 * Callback for a tap on one item of a BaseQuickAdapter list.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface ItemClickCallback {

    void onItemClick(BaseQuickAdapter adapter, View view, int position);
}
