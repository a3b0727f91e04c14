/*
 * Click handler tied to a CourseCategoryAdapter2. It keeps the adapter reference but ignores every
 * item click.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public class EmptyItemClickListener implements AdapterView.OnItemClickListener {
    public final CourseCategoryAdapter2 owner;

    public EmptyItemClickListener(CourseCategoryAdapter2 owner) {
        this.owner = owner;
    }
    //未处理控件点击事件，只显示为空
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
