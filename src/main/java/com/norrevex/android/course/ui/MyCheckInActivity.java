/*
 * Shows a check-in record list with an amount and a day count, filled from fixed values when
 * created. The adapter is built over the shared `items` list, so each change goes into that list
 * and is followed by `notifyDataSetChanged`. `fillData` turns ten identical records into rows with
 * separators between them. Load-more events only advance a page counter.
 */
package com.norrevex.android.course.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrevex.android.lib.widget.LoadMoreListView;
import com.norrevex.android.model.AmountRecord;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AmountRecordAdapter;
import unnamed.LoadMoreListener;

public class MyCheckInActivity extends BaseActivity implements LoadMoreListener
{
    @BindView(R.id.listview) public LoadMoreListView mListView;
    @BindView(R.id.amount_text) public TextView mAmountText;
    @BindView(R.id.days_text) public TextView mDaysText;
    public AmountRecordAdapter    adapter;
    /**
     * Starts at 1 and goes up by one on each load-more event.
     */
    public int                    page  = 1;
    /**
     * Shared with the adapter, which reads this same list; edit it and then notify the adapter.
     */
    public List<AmountRecordAdapter.Item> items = new ArrayList<>();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        setContentLayout(R.layout.activity_my_check_in);
        setToolbarTitle(R.string.title_my_check_in);

        adapter = new AmountRecordAdapter(items);

        mListView.setAdapter(adapter);

        mListView.setOnLoadMoreListener(this);
        // Runs after the adapter is attached so the notify in `fillData` reaches the list view.
        fillData();
    }

    public final void fillData()
    {
        mAmountText.setText("2222.22");
        mDaysText.setText("22");

        List<AmountRecord> records = new ArrayList<>();
        for(int i = 0; i < 10; i++)
        {
            AmountRecord record = new AmountRecord();
            record.date = "09-09";
            record.operate = "111111";
            record.description = "222222";
            records.add(record);
        }

        // Interleaves records and separators: 10 records give 10 record items plus 9 separator
        // items, 19 in all, with no separator at the end.
        List<AmountRecordAdapter.Item> data   = new ArrayList<>();
        int                     size = records.size();
        for(int i = 0; i < size; i++)
        {
            // The one-argument `Item` wraps a record; the no-argument `Item` is the separator row.
            AmountRecordAdapter.Item header = new AmountRecordAdapter.Item(records.get(i));
            AmountRecordAdapter.Item divider = new AmountRecordAdapter.Item();

            data.add(header);
            // Separator between records, none after the last one
            if(i < size - 1)
            {
                data.add(divider);
            }
        }
        // Appends rather than replaces, so calling `fillData` twice leaves two blocks of rows.
        items.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.apply_withdraw) public void clickApplyWithdraw()
    {

    }

    @Override
    public void onLoadMore()
    {
        page++;
    }
}
