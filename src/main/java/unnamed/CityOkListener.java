package unnamed;

import android.view.View;

import com.norrevex.android.lib.widget.wheel.widget.WheelView;
import com.norrevex.android.model.Province;
import com.norrevex.android.user.ui.BaseUserInfoActivity;

/**
 * Confirm button of the city picker: shows the province and the city joined by one space, as the
 * address screens return them.
 */
public class CityOkListener implements View.OnClickListener {
    public final BaseUserInfoActivity activity;
    public final WheelView provinceWheel;
    public final WheelView cityWheel;
    public final BottomDialog dialog;

    public CityOkListener(BaseUserInfoActivity activity, WheelView provinceWheel, WheelView cityWheel, BottomDialog dialog) {
        this.activity = activity;
        this.provinceWheel = provinceWheel;
        this.cityWheel = cityWheel;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Province province = activity.provinces.get(provinceWheel.getCurrentItem());
        activity.mCityText.setText(province.name + " " + province.cities.get(cityWheel.getCurrentItem()));
        dialog.dismiss();
        activity.dirty = true;
    }
}
