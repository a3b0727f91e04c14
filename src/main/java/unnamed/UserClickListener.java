/*
 * A click listener that posts a FollowClickEvent carrying the clicked user's id to the default
 * EventBus; the event is an inner class, so it is created through the owning adapter.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.model.User;

import org.greenrobot.eventbus.EventBus;

public class UserClickListener implements View.OnClickListener {
    public final UserListAdapter owner;
    public final User user;

    public UserClickListener(UserListAdapter owner, User user) {
        this.owner = owner;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        EventBus eventBus = EventBus.getDefault();
        UserListAdapter.FollowClickEvent event = owner.new FollowClickEvent();
        event.setUserId(user.id);
        eventBus.post(event);
    }
}
