/*
 * Click handler for a CourseDetailPanel: with a network it opens a popup and logs a click event
 * that carries the section size; without one it hides the scroll view and shows the empty layout
 * instead.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class FamousWordsMoreClickListener implements View.OnClickListener {
   public final CourseDetailPanel owner;

   public FamousWordsMoreClickListener(CourseDetailPanel courseDetailPanel) {
       owner = courseDetailPanel;
   }

   @Override
   public void onClick(View view) {
       boolean available = NetworkUtils2.isNetworkAvailable(CourseDetailPanel.getActivity(owner));

       if (available) {
           CourseDetailPanel.getActivity(owner).popUpWindowInfo(view, "4");
           List<String> list = new ArrayList<String>();
           // Attributes go in the order width then height, as decimal strings, so a 720 by 400
           // section gives ["720", "400"].
           list.add(String.valueOf(CourseDetailPanel.getSectionWidth(owner)));
           list.add(String.valueOf(CourseDetailPanel.getSectionHeight(owner)));
           CourseDetailPanel.getActivity(owner).uploadEventWithAttributes("course-famous-words-more-click", "", list);
       } else {
           CourseDetailPanel.getScrollView(owner).setVisibility(View.GONE);
           CourseDetailPanel.getEmptyLayout(owner).setVisibility(View.VISIBLE);
       }
   }
}
