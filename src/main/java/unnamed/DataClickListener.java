package unnamed;

import android.view.View;

import com.norrevex.android.api.model.response.BroadcastListData;

/**
 * The jump button of a broadcast row: it opens what the row opens (the live, or its goods or page).
 */
public class DataClickListener implements View.OnClickListener {
    public final CourseLabelContext host;
    public final BroadcastListData item;

    public DataClickListener(CourseLabelContext host, BroadcastListData item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        new BroadcastClickListener2(host, item).onClick(view);
    }
}
