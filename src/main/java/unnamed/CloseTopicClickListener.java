/*
 * Close handler for the topic detail screen that always finishes the activity. When the static
 * channel matches one fixed value, it first starts MainActivity.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.norrevex.android.course.ui.TopicDetailActivity;
import com.norrevex.android.ui.MainActivity;

public class CloseTopicClickListener implements View.OnClickListener {
    public final TopicDetailActivity activity;

    public CloseTopicClickListener(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // TextUtils.equals is used, so a null channel does not match and does not throw.
        if (TextUtils.equals(TopicDetailActivity.getChannel(), "e3e5b33112381715")) {
            Intent intent = new Intent(TopicDetailActivity.getContext2(activity), MainActivity.class);
            activity.startActivity(intent);
        }
        activity.finish();
    }
}
