/*
 * Handles a tap on a picture in the chapter detail list. The tapped view's tag holds the picture
 * list, which goes to the adapter's onPptClick with the tapped position. A click event is then
 * uploaded with the course id and the chapter id, in that order.
 */
package unnamed;

import com.norrevex.android.R;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

public class SloganItemClickListener2 implements AdapterView.OnItemClickListener {
    public final ChapterDetailAdapter adapter;

    public SloganItemClickListener2(ChapterDetailAdapter chapterDetailAdapter) {
        this.adapter = chapterDetailAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list is read from the tapped item view under tag_ppts, not from the adapter.
        List<String> values = (List) view.getTag(R.id.tag_ppts);
        ChapterDetailAdapter.onPptClick(this.adapter, values, position);
        List<String> securityParams = new ArrayList<>();
        securityParams.add(String.valueOf(ChapterDetailAdapter.getCourseId(this.adapter)));
        securityParams.add(String.valueOf(ChapterDetailAdapter.getChapterId(this.adapter)));
        // The event is uploaded with an empty second argument.
        ChapterDetailAdapter.getTracker(this.adapter).uploadEventWithAttributes("course-famous-words-click", "", securityParams);
    }
}
