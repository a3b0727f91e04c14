package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.ClockCourseActivity;

/**
 * The share button of a goods page asks the page for its share info and shares it.
 */
public class GoodsShareListener implements View.OnClickListener {
    public final ClockCourseWebViewClient client;

    public GoodsShareListener(ClockCourseWebViewClient client) {
        this.client = client;
    }

    @Override
    public void onClick(View v) {
        ClockCourseActivity.accessFetchShareInfo(client.activity);
    }
}
