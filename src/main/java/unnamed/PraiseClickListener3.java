/*
 * Turns a tap on a praise entry into an AvatarClickEvent carrying that praise's topic id. The
 * event is posted on the default greenrobot EventBus, where any registered subscriber for that
 * type receives it.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.model.Praise;

import org.greenrobot.eventbus.EventBus;

public class PraiseClickListener3 implements View.OnClickListener {
    public final MessageEventBus host;
    public final Praise praise;

    public PraiseClickListener3(MessageEventBus host, Praise praise) {
        this.host = host;
        this.praise = praise;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        EventBus eventBus = EventBus.getDefault();
        MessageEventBus.AvatarClickEvent avatarClickEvent = new MessageEventBus.AvatarClickEvent();
        // Only the topic id is copied into the event.
        avatarClickEvent.setTopicId(praise.topicId);
        eventBus.post(avatarClickEvent);
    }
}
