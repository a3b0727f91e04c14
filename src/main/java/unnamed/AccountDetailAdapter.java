/*
 * Fills each item_account_detail row from one AccountDetail: title, time and money go into their
 * TextViews as given, with no formatting in this adapter. The list is handed to BaseQuickAdapter,
 * which builds its rows from it.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrevex.android.model.AccountDetail;
import com.norrevex.android.model.R;

import java.util.List;

/**
 * The rows of the bill list: kind, time and amount of each bill.
 */
public class AccountDetailAdapter extends BaseQuickAdapter<AccountDetail, BaseViewHolder> {

    public AccountDetailAdapter(List<AccountDetail> list) {
        super(R.layout.item_account_detail, list);
    }

    @Override
    public void convert(BaseViewHolder helper, AccountDetail item) {
        helper.setText(R.id.title, item.title);
        helper.setText(R.id.time, item.time);
        helper.setText(R.id.money, item.money);
    }
}
