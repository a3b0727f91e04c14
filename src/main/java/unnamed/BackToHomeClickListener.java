/*
 * Click handler on the task list screen that returns the user home by passing its held activity to
 * MainActivity.backToHome.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.ui.MainActivity;
import com.norrevex.android.user.ui.MyTaskListActivity;

public class BackToHomeClickListener implements View.OnClickListener {
    public final MyTaskListActivity activity;

    public BackToHomeClickListener(MyTaskListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.backToHome(activity);
    }
}
