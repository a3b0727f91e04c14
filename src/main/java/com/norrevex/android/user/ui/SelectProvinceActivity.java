/*
 * First step of the address picker: once the base class has loaded provinces, onCitiesLoaded lists
 * them. Tapping one remembers it and opens SelectCityActivity with that province's cities. When
 * the city screen returns OK, this screen returns both names to its own caller and closes, so the
 * caller gets one result for the whole choice.
 */
package com.norrevex.android.user.ui;

import com.norrevex.android.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrevex.android.model.Province;

import java.io.Serializable;

import unnamed.ProvinceAdapter;

public class SelectProvinceActivity extends BaseSelectAddressActivity {
    public ProvinceAdapter provinceAdapter;
    /**
     * Set on tap and read when the city result arrives, which ties the returned city to its
     * province.
     */
    public Province selectedProvince;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setToolbarTitle(R.string.title_select_province);
    }

    @Override
    public void onCitiesLoaded() {
        provinceAdapter = new ProvinceAdapter(provinces);
        mListView.setAdapter(provinceAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the city request in onItemClick; a cancelled city pick leaves
        // this screen open for another choice.
        if(requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent();
            intent.putExtra("province", selectedProvince.name);
            intent.putExtra("city", data.getStringExtra("city"));
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedProvince = provinceAdapter.getItem(position);
        Intent intent = new Intent(this, SelectCityActivity.class);
        // The list is cast to Serializable to travel as an intent extra; SelectCityActivity reads
        // it back as List<String>.
        intent.putExtra("city_list", (Serializable) selectedProvince.cities);
        startActivityForResult(intent, 1);
    }
}
