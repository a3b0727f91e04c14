package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrevex.android.R;
import com.norrevex.android.model.SystemCourse;

import java.util.List;

/**
 * The user's assignments: each one's name, then how far the user has got through it.
 */
public class TaskListAdapter extends BaseQuickAdapter<SystemCourse, BaseViewHolder> {

    public TaskListAdapter(List<SystemCourse> data) {
        super(R.layout.item_bbs_subject, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SystemCourse item) {
        helper.setText(R.id.title, item.title);
        helper.setText(R.id.text_info, (int) item.percent + "%");
    }
}
