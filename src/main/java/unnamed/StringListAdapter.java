/*
 * BaseQuickAdapter that shows a list of strings, one per row, using the listitem_selector layout
 * and putting each string into the row's name text view.
 */
package unnamed;

import com.norrevex.android.model.R;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StringListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public StringListAdapter(@Nullable List<String> items) {
        super(R.layout.listitem_selector, items);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.name, item);
    }
}
