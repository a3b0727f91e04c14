package unnamed;

import android.view.View;

import com.norrevex.android.model.Praise;

public class PraiseClickListener implements View.OnClickListener {
    public final MessageEventBus sender;
    public final Praise praise;

    public PraiseClickListener(MessageEventBus sender, Praise praise) {
        this.sender = sender;
        this.praise = praise;
    }

    @Override
    public void onClick(View v) {
        // Builds an AvatarClickEvent with the praising user's id and passes it to b on OPa.a().
        OPa bus = OPa.a();
        MessageEventBus.AvatarClickEvent e = new MessageEventBus.AvatarClickEvent();
        e.setUserId(praise.userId);
        bus.b(e);
    }
}
