/*
 * Click handler that finishes the activity held by the given ClockCourseWebViewClient; the clicked
 * view is ignored.
 */
package unnamed;

import android.view.View;

public class CloseClickListener2 implements View.OnClickListener {
    public final ClockCourseWebViewClient host;

    public CloseClickListener2(ClockCourseWebViewClient host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.activity.finish();
    }
}
