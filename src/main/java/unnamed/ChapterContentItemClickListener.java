/*
 * Opens the topic behind a tapped homework or transcript item, taking the topic id from the
 * matching list on the activity.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.norrevex.android.course.ui.ChapterDetailV2Activity;
import com.norrevex.android.course.ui.TopicDetailActivity;

/**
 * A homework (type "1") or transcript (type "2") of the material list opens its topic. The PPT and
 * quote lists open their images themselves.
 */
public class ChapterContentItemClickListener implements AdapterView.OnItemClickListener {
    public final ChapterDetailV2Activity activity;
    public final String type;

    public ChapterContentItemClickListener(ChapterDetailV2Activity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A value of 0 means no topic. It stays 0 for other types and when the list is null.
        int topicId = 0;
        if ("1".equals(type) && activity.jobs != null) {
            // For homework, the job_url text is parsed as the topic id.
            topicId = CommonUtils.parseIntSafe(activity.jobs.get(position).job_url);
        } else if ("2".equals(type) && activity.descList != null) {
            topicId = CommonUtils.parseIntSafe(activity.descList.get(position).subject_id);
        }
        // Only positive ids open a topic, so a result of 0 or less does nothing.
        if (topicId > 0) {
            TopicDetailActivity.start(activity, topicId);
        }
    }
}
