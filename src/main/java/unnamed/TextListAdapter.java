/*
 * Quick adapter that binds each string in the list to the text view of its item layout.
 */
package unnamed;

import android.support.v4.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TextListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TextListAdapter(List<String> list) {
        super(R.layout.item_text_list, list);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.text, item);
    }
}
