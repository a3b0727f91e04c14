/*
 * Click handler for the PPT more button in MaterialPageView. With a network, it opens the
 * activity's popup with type "3" and uploads a click event holding the position and section
 * position. Without one, it hides the content scroll and shows the empty layout instead.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * PPT更多按钮点击
 */
public class PptMoreClickListener2 implements View.OnClickListener {
    public final MaterialPageView pptView;

    public PptMoreClickListener2(MaterialPageView pptView) {
        this.pptView = pptView;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtils2.isNetworkAvailable(MaterialPageView.getActivity(pptView))) {
            MaterialPageView.getActivity(pptView).popUpWindowInfo(v, "3");
            List<String> params = new ArrayList<>();
            params.add(String.valueOf(MaterialPageView.getPosition(pptView)));
            params.add(String.valueOf(MaterialPageView.getSectionPosition(pptView)));
            MaterialPageView.getActivity(pptView).uploadEventWithAttributes("course-ppt-more-click", "", params);
        } else {
            // Offline, no popup is shown and no event is uploaded; the empty layout is the only
            // feedback.
            MaterialPageView.getContentScroll(pptView).setVisibility(View.GONE);
            MaterialPageView.getEmptyLayout(pptView).setVisibility(View.VISIBLE);
        }
    }
}
