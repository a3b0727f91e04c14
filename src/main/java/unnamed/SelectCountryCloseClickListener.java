package unnamed;

import android.view.View;

import com.norrevex.android.user.ui.in.SelectCountryActivity;

/**
 * The close button of the country picker: leaves without choosing.
 */
public class SelectCountryCloseClickListener implements View.OnClickListener {
    public final SelectCountryActivity activity;

    public SelectCountryCloseClickListener(SelectCountryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
