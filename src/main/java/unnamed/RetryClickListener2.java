/*
 * Retry handler for the course catalog. It reloads the activity's data when NetworkUtils2 reports
 * a connection, and otherwise shows a short toast asking the user to check the network.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.norrevex.android.course.ui.ChapterDetailV2Activity;

public class RetryClickListener2 implements View.OnClickListener {
    public final CourseCatalogView parent;
    public final ChapterDetailV2Activity activity;

    public RetryClickListener2(CourseCatalogView parent, ChapterDetailV2Activity activity) {
        this.parent = parent;
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // No reload is tried while offline, so the current state stays until a later tap.
        if (NetworkUtils2.isNetworkAvailable(activity))
        {
            this.activity.onReloadData();
            return;
        }
        Toast.makeText(activity, "请检查网络", Toast.LENGTH_SHORT).show();
    }
}
