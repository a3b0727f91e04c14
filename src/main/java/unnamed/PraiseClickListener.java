/*
 * Click handler for one Praise entry: a click announces on the default EventBus that the praising
 * user's avatar was chosen, so any AvatarClickEvent subscriber can react.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.model.Praise;

import org.greenrobot.eventbus.EventBus;

public class PraiseClickListener implements View.OnClickListener {
    public final MessageEventBus sender;
    public final Praise praise;

    public PraiseClickListener(MessageEventBus sender, Praise praise) {
        this.sender = sender;
        this.praise = praise;
    }

    @Override
    public void onClick(View v) {
        // Builds an AvatarClickEvent with the praising user's id and posts it on EventBus.getDefault().
        EventBus bus = EventBus.getDefault();
        MessageEventBus.AvatarClickEvent e = new MessageEventBus.AvatarClickEvent();
        e.setUserId(praise.userId);
        bus.post(e);
    }
}
