package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Interface definition for a callback to be invoked when an itemchild in this
 * view has been clicked.
 */
public interface OnItemChildClickListener {


    /**
     * Callback method to be invoked when an item in this view has been
     * clicked.<br/>
     *
     * @param adapter this adapter view where the click happened
     * @param view    The view within the AdapterView that was clicked (this
     *                will be a view provided by the adapter)
     * @param position The position of the view in the adapter.
     */
    void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

}
