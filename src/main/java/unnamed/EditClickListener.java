package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.course.ui.TopicDetailFragment;
import com.norrevex.android.course.ui.TopicDetailFragment_ViewBinding;
import com.norrevex.android.user.ui.UserFragment;
import com.norrevex.android.user.ui.UserFragment_ViewBinding;

/**
 * Butter Knife click binding of an edit button: forwards to the clickEdit of the fragment it was
 * bound for (the My tab's user info, or a topic's edit).
 */
public class EditClickListener extends DebouncingOnClickListener {
    public final Object binding;
    public final UserFragment userFragment;
    public final TopicDetailFragment topicFragment;

    public EditClickListener(UserFragment_ViewBinding binding, UserFragment fragment) {
        this.binding = binding;
        this.userFragment = fragment;
        this.topicFragment = null;
    }

    public EditClickListener(TopicDetailFragment_ViewBinding binding, TopicDetailFragment fragment) {
        this.binding = binding;
        this.userFragment = null;
        this.topicFragment = fragment;
    }

    @Override
    public void doClick(View view) {
        if (userFragment != null) {
            userFragment.clickEdit();
        } else {
            topicFragment.clickEdit();
        }
    }
}
