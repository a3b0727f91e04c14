/*
 * Click listener holding a CheckInActivity; its onClick has an empty body, so a click causes no
 * action.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.CheckInActivity;

public class CheckInClickListener2 implements View.OnClickListener {
    public final CheckInActivity activity;

    public CheckInClickListener2(CheckInActivity host) {
        this.activity = host;
    }

    @Override
    public void onClick(View v) {
    }
}
