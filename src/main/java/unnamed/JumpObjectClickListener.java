package unnamed;

import android.view.View;

import com.norrevex.android.api.model.response.BroadcastDetail;

/**
 * The description of the recommended goods in the broadcast list's header: it opens them, as the recommendation does.
 */
public class JumpObjectClickListener implements View.OnClickListener {
    public final CourseLabelContext host;
    public final BroadcastDetail.JumpObjectItem item;

    public JumpObjectClickListener(CourseLabelContext host, BroadcastDetail.JumpObjectItem item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        new RecommendClickListener(host, item).onClick(view);
    }
}
