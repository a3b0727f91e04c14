/*
 * With a network available, it calls playState on the host activity, opens the topic detail page
 * for the material's subject and logs a course-text-click event. Without a network, it hides the
 * content scroll and shows the empty layout.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.TopicDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class TopicTextClickListener implements View.OnClickListener {

	public final MaterialPageView owner;

	public TopicTextClickListener(MaterialPageView materialPageView) {

		this.owner = materialPageView;
	}

	@Override
	public void onClick(View v) {

		if (NetworkUtils2.isNetworkAvailable(MaterialPageView.getActivity(this.owner))) {
			MaterialPageView.getActivity(this.owner).playState();
			// subject_id is parsed with Integer.parseInt, so an id that is not a number throws
			// NumberFormatException before the event is logged.
			TopicDetailActivity.start(MaterialPageView.getActivity(this.owner),
					Integer.parseInt(MaterialPageView.getMaterial(this.owner).subject_detail.subject_id));

			// The attributes go in a fixed order: position first, then section position.
			List<String> attr = new ArrayList<>();
			attr.add(String.valueOf(MaterialPageView.getPosition(this.owner)));
			attr.add(String.valueOf(MaterialPageView.getSectionPosition(this.owner)));
			MaterialPageView.getActivity(this.owner).uploadEventWithAttributes("course-text-click", "", attr);
		} else {
			MaterialPageView.getContentScroll(this.owner).setVisibility(View.GONE);
			MaterialPageView.getEmptyLayout(this.owner).setVisibility(View.VISIBLE);
		}
	}
}
