/*
 * Click handler that opens WebViewActivity from the held ClockCourseActivity, with a localized
 * title and a fixed page address passed as the "title" and "web_url" extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.norrevex.android.R;
import com.norrevex.android.course.ui.ClockCourseActivity;
import com.norrevex.android.ui.WebViewActivity;

public class ClockCourseLicenceClickListener implements View.OnClickListener {
    public final ClockCourseActivity activity;

    public ClockCourseLicenceClickListener(ClockCourseActivity activity) {
        this.activity =activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("title", activity.getString(R.string.clockin_metaxonos_licence));
        intent.putExtra("web_url", "https://www.school.example/licence.html");
        // The screen is started for a result with request code 1, so its result returns to the
        // activity's onActivityResult under that code.
        activity.startActivityForResult(intent, 1);
    }
}
