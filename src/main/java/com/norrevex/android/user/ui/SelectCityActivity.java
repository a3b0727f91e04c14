/*
 * Last step of the address picker. It lists the city names passed in the "city_list" extra and, on
 * a tap, returns the chosen name under "city" with RESULT_OK and closes. SelectProvinceActivity
 * starts it and forwards that city together with its province.
 */
package com.norrevex.android.user.ui;

import com.norrevex.android.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import unnamed.TextListAdapter;

public class SelectCityActivity extends BaseSelectAddressActivity {
    public TextListAdapter cityAdapter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Intent intent = getIntent();
        List<String> cities = (List<String>) intent.getSerializableExtra("city_list");
        setToolbarTitle(R.string.title_select_city);
        // The adapter uses the list straight from the extra, so the rows keep the order the caller
        // gave.
        cityAdapter = new TextListAdapter(cities);
        mListView.setAdapter(cityAdapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        intent.putExtra("city", cityAdapter.getItem(position));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
