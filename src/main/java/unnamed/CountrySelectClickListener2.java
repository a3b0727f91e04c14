/*
 * Click listener that opens SelectCountryActivity for a result from the activity it was built
 * with.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.norrevex.android.user.ui.in.SelectCountryActivity;

public class CountrySelectClickListener2 implements View.OnClickListener {
    public final Activity activity;

    public CountrySelectClickListener2(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The result comes back to that activity's onActivityResult with request code 2.
        activity.startActivityForResult(new Intent(activity, SelectCountryActivity.class), 2);
    }
}
