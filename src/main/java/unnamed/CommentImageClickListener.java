/*
 * Opens a photo gallery for a tapped comment image. Every thumbnail URL in the list is first
 * mapped to its full-size form, and the tapped position is passed as the starting index.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.norrevex.android.message.ui.FullCommentActivity;
import com.norrevex.android.ui.PhotoGalleryActivity2;

import java.util.ArrayList;
import java.util.List;

public class CommentImageClickListener implements AdapterView.OnItemClickListener {

    public final FullCommentActivity activity;
    public final List list;

    public CommentImageClickListener(FullCommentActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Nothing opens when the list is empty or the position is negative.
        if (!CommonUtils.isCollectionEmpty(this.list) && position >= 0) {
            String url1;
            List<String> tempList = new ArrayList<>();
            // Turn each thumbnail URL into the URL of the full-size image.
            for (String s : (List<String>) this.list) {
                // For /uploadv2/ URLs, the part from /xt1/ up to /uploadv2/ is cut out, so
                // host/xt1/a/uploadv2/p.jpg becomes host/uploadv2/p.jpg. Other URLs get _f.jpg
                // appended. A /uploadv2/ URL without /xt1/ makes indexOf return -1, and substring
                // then throws.
                if (s.contains("/uploadv2/")) {
                    int i = s.indexOf("/xt1/");
                    url1 = s.substring(0, i) + s.substring(s.indexOf("/uploadv2/"), s.length());
                } else {
                    url1 = s + "_f.jpg";
                }
                tempList.add(url1);
            }
            PhotoGalleryActivity2.start(this.activity, tempList, position);
        }
    }
}
