package unnamed;

import android.view.View;

import com.norrevex.android.api.model.response.BroadcastDetail;

/**
 * The description of the recommended goods on the broadcast page's card: it opens them, as the recommendation does.
 */
public class JumpObjectClickListener3 implements View.OnClickListener {
    public final CourseLabelContext host;
    public final BroadcastDetail.JumpObjectItem item;

    public JumpObjectClickListener3(CourseLabelContext host, BroadcastDetail.JumpObjectItem item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        new RecommendClickListener(host, item).onClick(view);
    }
}
