package unnamed;

import com.norrevex.android.model.Privacy;

import org.greenrobot.eventbus.EventBus;

public class PrivacyClickListener2 implements android.view.View.OnClickListener {
    public final PrivacyListAdapter holder;
    public final Privacy privacy;

    public PrivacyClickListener2(PrivacyListAdapter holder, Privacy privacy) {
        this.holder = holder;
        this.privacy = privacy;
    }

    @Override
    public void onClick(android.view.View v) {
        // Passes the clicked Privacy item to EventBus.getDefault().post; the adapter reference is not used here.
        EventBus.getDefault().post(this.privacy);
    }
}
