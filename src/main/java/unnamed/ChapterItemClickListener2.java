package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.norrevex.android.api.model.response.DescList;
import com.norrevex.android.api.model.response.Jobs;
import com.norrevex.android.course.ui.ChapterDetailActivity;
import com.norrevex.android.course.ui.TopicDetailActivity;

/**
 * A row of the chapter screen's material list: a homework (type "1") or a transcript (type "2")
 * opens its topic. PPT and quote rows open their pictures from their own inner lists.
 */
public class ChapterItemClickListener2 implements AdapterView.OnItemClickListener {
    public final ChapterDetailActivity activity;
    public final String type;

    public ChapterItemClickListener2(ChapterDetailActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int topicId = 0;
        if ("1".equals(type) && ChapterDetailActivity.getJobs(activity) != null) {
            topicId = CommonUtils.parseIntSafe(((Jobs) ChapterDetailActivity.getJobs(activity).get(position)).job_url);
        } else if ("2".equals(type) && ChapterDetailActivity.getDescList(activity) != null) {
            topicId = CommonUtils.parseIntSafe(((DescList) ChapterDetailActivity.getDescList(activity).get(position)).subject_id);
        }
        if (topicId > 0) {
            TopicDetailActivity.start(activity, topicId);
        }
    }
}
