package unnamed;

import android.view.View;

import com.norrevex.android.api.model.response.BroadcastDetail;

/**
 * The recommended goods on the broadcast page's card (when the list is empty): they open.
 */
public class RecommendViewClickListener implements View.OnClickListener {
    public final CourseLabelContext host;
    public final BroadcastDetail.JumpObjectItem item;

    public RecommendViewClickListener(CourseLabelContext host, BroadcastDetail.JumpObjectItem item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        new RecommendClickListener(host, item).onClick(view);
    }
}
