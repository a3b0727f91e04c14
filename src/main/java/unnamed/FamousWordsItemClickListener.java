/*
 * On item click with the network up, shows a preview of the material's teacher_slogan images
 * starting at the tapped position and logs the click. Offline, it hides the content and shows the
 * empty layout instead.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

public class FamousWordsItemClickListener
        implements AdapterView.OnItemClickListener {
    public final MaterialPageView host;

    public FamousWordsItemClickListener(MaterialPageView host) {
        super();
        this.host = host;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (NetworkUtils2.isNetworkAvailable(MaterialPageView.getActivity(host))) {
            MaterialPageView.previewImages(host, MaterialPageView.getMaterial(host).teacher_slogan, position);
            List<String> attributes = new ArrayList<String>();
            // The attributes are the host's position, then its section position, as strings.
            // Nothing is logged in the offline branch.
            attributes.add(String.valueOf(MaterialPageView.getPosition(host)));
            attributes.add(String.valueOf(MaterialPageView.getSectionPosition(host)));
            MaterialPageView.getActivity(host).uploadEventWithAttributes("course-famous-words-click", "", attributes);
            return;
        }
        MaterialPageView.getContentScroll(host).setVisibility(View.GONE);
        MaterialPageView.getEmptyLayout(host).setVisibility(View.VISIBLE);
    }
}
