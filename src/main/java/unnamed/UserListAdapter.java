package unnamed;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.norrevex.android.model.R;
import com.norrevex.android.model.User;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The follow and fan lists: each row shows the user and a follow button. A tap on the row asks to
 * open the user's card, a tap on the button to follow or unfollow (both as a FollowClickEvent).
 */
public class UserListAdapter extends BaseQuickAdapter<User, BaseViewHolder> {

    /** A row (userId set) or its follow button (user set) was tapped. */
    public class FollowClickEvent {
        public int userId;
        public User user;

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }

    public UserListAdapter(List<User> users) {
        super(R.layout.item_user_list, users);
    }

    @Override
    public void convert(BaseViewHolder helper, final User item) {
        ((SimpleDraweeView) helper.getView(R.id.avatar)).setImageURI(item.avatar);
        ((TextView) helper.getView(R.id.name)).setText(item.nickname);
        TextView follow = (TextView) helper.getView(R.id.follow_button);
        follow.setText(item.isFollowed ? "已关注" : "关注");
        follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FollowClickEvent event = new FollowClickEvent();
                event.user = item;
                EventBus.getDefault().post(event);
            }
        });
        helper.getConvertView().setOnClickListener(new UserClickListener(this, item));
    }
}
