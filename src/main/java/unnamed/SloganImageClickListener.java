package unnamed;

import com.norrevex.android.R;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

/**
 * A teacher-quote picture of the material list opens the picture preview at it. The event carries the goods id, then the course id.
 */
public class SloganImageClickListener implements AdapterView.OnItemClickListener {
    public final ChapterContentAdapter owner;

    public SloganImageClickListener(ChapterContentAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List pictures = (List) view.getTag(R.id.tag_ppts);
        ChapterContentAdapter.startPreview(owner, pictures, position);
        List<String> attributes = new ArrayList<>();
        attributes.add(String.valueOf(ChapterContentAdapter.getExtraSpace(owner)));
        attributes.add(String.valueOf(ChapterContentAdapter.getExtraMargin(owner)));
        ChapterContentAdapter.getActivity(owner).uploadEventWithAttributes("course-famous-words-click", "", attributes);
    }
}
