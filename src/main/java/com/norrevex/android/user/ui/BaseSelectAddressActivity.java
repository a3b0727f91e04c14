/*
 * Base screen for picking an address from a province and city list. On creation it sets the shared
 * layout and routes list item clicks to the subclass's ItemClickCallback. It then loads city.json
 * from the assets on an IO thread and hands the result to a subscriber on the main thread.
 * readCityJson does the file read; onCitiesLoaded is an empty hook that subclasses can override.
 */
package com.norrevex.android.user.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.norrevex.android.lib.widget.ListView;
import com.norrevex.android.model.Province;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import unnamed.CityJsonLoader;
import unnamed.CityListSubscriber;
import unnamed.ItemClickCallback;
import rx.schedulers.Schedulers;
import rx.Observable;

public abstract class BaseSelectAddressActivity extends BaseActivity implements ItemClickCallback {

    @BindView(R.id.listview)
    public ListView mListView;

    public List<Province> provinces;

    /**
     * Static entry point that simply delegates to readCityJson on the given activity.
     */
    public static String getCityJson(BaseSelectAddressActivity activity) {
        return activity.readCityJson();
    }

    /**
     * Returns the whole asset as text with a newline after every line, or null if opening or
     * reading fails, because every exception is swallowed. The reader uses the platform default
     * charset.
     */
    public final String readCityJson() {
        String result = null;
        InputStream inputStream = null;
        try {
            inputStream = getAssets().open("city.json");
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            StringBuffer stringBuffer = new StringBuffer("");
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuffer.append(line);
                stringBuffer.append("\n");
            }
            result = stringBuffer.toString();
        } catch (Exception e) {
        } finally {
            // Closing the underlying asset stream releases it; a failure while closing is ignored.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                }
            }
        }

        return result;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_base_select_address);

        // Set before loading starts, so the listener is already in place whenever the list gets
        // filled.
        mListView.setOnItemClickListener(this);

        // 读取到城市列表
        Observable.create(new CityJsonLoader(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CityListSubscriber(this));
    }

    public void onCitiesLoaded() {
    }

}
