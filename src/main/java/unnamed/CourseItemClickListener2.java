package unnamed;

import android.view.View;

import com.norrevex.android.model.CourseItem;

import org.greenrobot.eventbus.EventBus;

public class CourseItemClickListener2 implements View.OnClickListener {
    public final CourseListAdapter2 owner;
    public final CourseItem item;

    public CourseItemClickListener2(CourseListAdapter2 owner, CourseItem item) {
        this.owner = owner;
        this.item = item;
    }

    /**
     * Each click wraps the bound item with 1 in a new CourseItemRef and passes it to EventBus.getDefault().post.
     */
    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new CourseListAdapter2.CourseItemRef(item, 1));
    }
}
