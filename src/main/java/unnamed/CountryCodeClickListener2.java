/*
 * Starts SelectCountryActivity for a result under request code 999, so the chosen code comes back
 * to this activity's onActivityResult with that code.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.norrevex.android.ui.base.BaseLoginActivity;
import com.norrevex.android.user.ui.in.SelectCountryActivity;

/**
 * Opens the country list; the code chosen comes back as request 999.
 */
public class CountryCodeClickListener2 implements View.OnClickListener {
    public final BaseLoginActivity activity;

    public CountryCodeClickListener2(BaseLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(activity, SelectCountryActivity.class), 999);
    }
}
