/*
 * On a tap in the PPT image list, previews the material's ppt_images from the tapped position and
 * records a course-ppt-click event when the network is available. Offline, it hides the content
 * scroll and shows the empty layout instead.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

public class PptItemClickListener implements AdapterView.OnItemClickListener {
    public final MaterialPageView owner;

    public PptItemClickListener(MaterialPageView owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (NetworkUtils2.isNetworkAvailable(MaterialPageView.getActivity(owner))) {
            MaterialPageView.previewImages(owner, MaterialPageView.getMaterial(owner).ppt_images, position);
            // The event attributes are, in order, the view's position and its section position,
            // both as strings.
            List<String> attrs = new ArrayList<>();
            attrs.add(String.valueOf(MaterialPageView.getPosition(owner)));
            attrs.add(String.valueOf(MaterialPageView.getSectionPosition(owner)));
            MaterialPageView.getActivity(owner).uploadEventWithAttributes("course-ppt-click", "", attrs);
        } else {
            MaterialPageView.getContentScroll(owner).setVisibility(View.GONE);
            MaterialPageView.getEmptyLayout(owner).setVisibility(View.VISIBLE);
        }
    }
}
