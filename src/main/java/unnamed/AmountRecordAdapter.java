package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrevex.android.model.AmountRecord;
import com.norrevex.android.model.R;

import java.util.List;

/**
 * The rows of the check-in amount records: a record, or a divider between two records.
 */
public class AmountRecordAdapter extends BaseQuickAdapter<AmountRecordAdapter.Item, BaseViewHolder> {

    /**
     * A record row, or a divider when built without a record.
     */
    public static class Item {
        public final AmountRecord record;

        public Item() {
            this.record = null;
        }

        public Item(AmountRecord record) {
            this.record = record;
        }
    }

    public AmountRecordAdapter(List<Item> items) {
        super(R.layout.item_amount_record, items);
    }

    @Override
    protected void convert(BaseViewHolder helper, Item item) {
        boolean isRecord = item.record != null;
        helper.setVisible(R.id.record_layout, isRecord);
        helper.setVisible(R.id.divider, !isRecord);
        if (isRecord) {
            helper.setText(R.id.date, item.record.date);
            helper.setText(R.id.operate, item.record.operate);
            helper.setText(R.id.description, item.record.description);
        }
    }
}
