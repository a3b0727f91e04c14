/*
 * Runnable that opens the bind screen from the main activity with the mail-binding extra set to
 * true.
 */
package unnamed;

import android.content.Intent;

import com.norrevex.android.ui.MainActivity;
import com.norrevex.android.user.ui.in.BindActivity;

public class BindMailActivityStarter implements Runnable {
    public final MainActivity activity;

    public BindMailActivityStarter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, BindActivity.class);
        intent.putExtra("bind_mobile_for_mail", true);

        // The reply comes back to the activity's onActivityResult under request code 1920, so that
        // handler must check this same code.
        activity.startActivityForResult(intent, 1920);
    }
}
