/*
 * Handles a tap on a PPT item. It takes the PPT list stored on the tapped row, passes it with the
 * position to the owning adapter's onPptClick, then uploads a course-ppt-click tracking event.
 */
package unnamed;

import com.norrevex.android.R;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

public class CoursePptItemClickListener2 implements AdapterView.OnItemClickListener {
  public final ChapterDetailAdapter owner;
  
  public CoursePptItemClickListener2(ChapterDetailAdapter owner) {
    this.owner = owner;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
    // The list comes from the row view's tag, so whatever builds the rows must set tag_ppts on
    // each one. The raw List is passed on without checking its contents.
    List ppts = (List) v.getTag(R.id.tag_ppts);
    ChapterDetailAdapter.onPptClick(owner, ppts, position);
    // The attribute order is course id first, then chapter id, each turned into its decimal
    // string.
    List<String> ats = new ArrayList<>();
    ats.add(String.valueOf(ChapterDetailAdapter.getCourseId(owner)));
    ats.add(String.valueOf(ChapterDetailAdapter.getChapterId(owner)));
    ChapterDetailAdapter.getTracker(owner).uploadEventWithAttributes("course-ppt-click",
            "", ats);
  }
}
