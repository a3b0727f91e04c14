/*
 * Click handler that toggles the chapter list's study-finished flag and sets the status icon to
 * match. It then scrolls to the first section whose isIncludeTime is not "0" and whose percentage
 * is below 100. The adapter is refreshed whether or not such a section is found, and the search
 * runs on every click in either toggle direction.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

import com.aliyun.vodplayerview.widget.R;
import com.norrevex.android.api.model.response.ChapterList;
import com.norrevex.android.api.model.response.SectionList;

public class UnstudyToggleListener implements View.OnClickListener {

    public final ChapterListView chapterList;

    public UnstudyToggleListener(ChapterListView chapterList) {
        this.chapterList = chapterList;
    }

    @Override
    public void onClick(View v) {
        ChapterListView.setStudyFinished(chapterList, !ChapterListView.isStudyFinished(chapterList));
        // The flag is flipped before this line, so the icon shows the new state: true gives
        // icon_unstudy_enable and false gives icon_unstudy.
        ChapterListView.getStatusIcon(chapterList).setImageResource(ChapterListView.isStudyFinished(chapterList) ? R.drawable.icon_unstudy_enable : R.drawable.icon_unstudy);

        int chapterSize = ChapterListView.getChapters(chapterList).size();
        for (int i = 0; i < chapterSize; i++) {
            // Each chapter entry keeps its sections in a field named chapters.
            int sectionSize = ChapterListView.getChapters(chapterList).get(i).chapters.size();
            for (int j = 0; j < sectionSize; j++) {
                SectionList section = ChapterListView.getChapters(chapterList).get(i).chapters.get(j);
                // isIncludeTime must not be null or equals throws. Example: a section with "1" at
                // 60 percent stops the search; one with "0", or at 100 percent, is skipped.
                if (!section.isIncludeTime.equals("0") && section.chapterPercentage != 100) {

                    int groupPosition = i;
                    int childPosition = j;

                    // The group and child indexes are packed and turned into a flat list position
                    // that counts expanded groups above, then that row is scrolled to the top.
                    int absolutePosition = ChapterListView.getChapterListView(chapterList).getFlatListPosition(ExpandableListView.getPackedPositionForChild(groupPosition, childPosition));
                    ChapterListView.getChapterListView(chapterList).setSelectionFromTop(absolutePosition, 0);

                    // The adapter is notified before this early return, so the list reflects
                    // the toggled flag either way.
                    ChapterListView.getAdapter(chapterList).notifyDataSetChanged();
                    return;
                }
            }
        }

        // Reached only when no section matches, so the scroll position is left as it was.
        ChapterListView.getAdapter(chapterList).notifyDataSetChanged();
    }
}
