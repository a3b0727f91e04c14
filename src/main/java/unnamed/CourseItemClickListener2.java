package unnamed;

import android.view.View;

import com.norrevex.android.model.CourseItem;

public class CourseItemClickListener2 implements View.OnClickListener {
    public final CourseListAdapter2 owner;
    public final CourseItem item;

    public CourseItemClickListener2(CourseListAdapter2 owner, CourseItem item) {
        this.owner = owner;
        this.item = item;
    }

    /**
     * Each click wraps the bound item with 1 in a new CourseItemRef and passes it to OPa.a().b.
     */
    @Override
    public void onClick(View v) {
        OPa.a().b(new CourseListAdapter2.CourseItemRef(item, 1));
    }
}
