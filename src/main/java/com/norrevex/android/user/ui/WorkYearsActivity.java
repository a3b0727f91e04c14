/*
 * Lists the work-years choices from a string array resource. The tapped entry goes back to the
 * caller as the "text" extra with RESULT_OK, and the screen then closes.
 */
package com.norrevex.android.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrevex.android.lib.widget.ListView;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity;

import java.util.Arrays;
import java.util.List;

import unnamed.ItemClickCallback;
import unnamed.TextListAdapter;

public class WorkYearsActivity extends BaseActivity implements ItemClickCallback {

    @BindView(R.id.listview) public ListView mListView;

    public TextListAdapter adapter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_base_select_address);
        setToolbarTitle(R.string.title_work_years);

        // Arrays.asList gives a fixed-size list backed by the resource array, so rows appear in
        // array order.
        List<String> values = Arrays.asList(getResources().getStringArray(R.array.years));
        adapter = new TextListAdapter(values);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        // Reads from the adapter field, not from the callback parameter of the same name; position
        // indexes the list passed in at creation.
        intent.putExtra("text", this.adapter.getItem(position));
        setResult(RESULT_OK, intent);
        finish();
    }
}
