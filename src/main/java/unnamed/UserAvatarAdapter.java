/*
 * BaseQuickAdapter that binds a list of UserV3 to avatar_item rows. Each row loads the user's
 * avatar URL into its CircleImageView and uses the default avatar drawable as the placeholder.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrevex.android.lib.widget.CircleImageView;
import com.norrevex.android.model.R;
import com.norrevex.android.model.UserV3;

import java.util.List;

public class UserAvatarAdapter extends BaseQuickAdapter<UserV3, BaseViewHolder> {

    public UserAvatarAdapter(List<UserV3> data) {
        super(R.layout.avatar_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, UserV3 item) {
        ((CircleImageView) helper.getView(R.id.avatar))
                .setImageUrl(item.avatar)
                .setPlaceholderResource(R.drawable.avatar_default);
    }
}
