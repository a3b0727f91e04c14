/*
 * Binds each CourseHistory to a row of the item_bbs_subject layout, with the course name in the
 * title view and the last chapter name in text_info.
 */
package unnamed;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrevex.android.R;
import com.norrevex.android.model.CourseHistory;

import java.util.List;

/**
 * The study history: each course's name, then the chapter last studied.
 */
public class HistoryAdapter extends BaseQuickAdapter<CourseHistory, BaseViewHolder> {

    public HistoryAdapter(Activity activity, List<CourseHistory> data) {
        super(R.layout.item_bbs_subject, data);
    }

    /**
     * BaseQuickAdapter calls this for each row it binds; both texts are set every time, so a
     * recycled row never keeps another course's values.
     */
    @Override
    public void convert(BaseViewHolder helper, CourseHistory item) {
        helper.setText(R.id.title, item.name);
        helper.setText(R.id.text_info, item.lastChapterName);
    }
}
