/*
 * BaseQuickAdapter that shows each Province as one item_province row, with the province name in
 * the text view.
 */
package unnamed;

import android.support.v4.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrevex.android.model.Province;

import java.util.List;

public class ProvinceAdapter extends BaseQuickAdapter<Province, BaseViewHolder> {

    public ProvinceAdapter(List<Province> provinces) {
        super(R.layout.item_province, provinces);
    }

    @Override
    public void convert(BaseViewHolder helper, Province item) {
        // Runs for each bound row; only the name field is displayed.
        helper.setText(R.id.text, item.name);
}
}
