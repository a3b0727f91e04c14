package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

import com.aliyun.vodplayerview.widget.R;
import com.norrevex.android.api.model.response.SectionList;

/**
 * "定位到未学完" in the catalog of the writing-audio page: flips the greying of finished chapters,
 * updates the status icon, and scrolls to the first chapter that counts study time and is not
 * finished. The list is redrawn in either case.
 */
public class StudyClickListener implements View.OnClickListener {
    public final CourseCatalogView owner;

    public StudyClickListener(CourseCatalogView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.completed = !owner.completed;
        owner.statusImage.setImageResource(owner.completed ? R.drawable.icon_unstudy_enable : R.drawable.icon_unstudy);
        for (int i = 0; i < owner.chapters.size(); i++) {
            for (int j = 0; j < owner.chapters.get(i).chapters.size(); j++) {
                SectionList section = owner.chapters.get(i).chapters.get(j);
                if (!"0".equals(section.isIncludeTime) && section.chapterPercentage != 100) {
                    int position = owner.expandableList.getFlatListPosition(ExpandableListView.getPackedPositionForChild(i, j));
                    owner.adapter.notifyDataSetChanged();
                    owner.expandableList.setSelectionFromTop(position, 0);
                    return;
                }
            }
        }
        owner.adapter.notifyDataSetChanged();
    }
}
