/*
 * Sends a favorite-button click to TopicDetailFragment.clickBottomFavorite through ButterKnife's
 * DebouncingOnClickListener, which filters rapid repeat clicks before doClick; the binding
 * reference is kept but not used here.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.course.ui.TopicDetailFragment;
import com.norrevex.android.course.ui.TopicDetailFragment_ViewBinding;

public class TopicFavoriteClickListener extends DebouncingOnClickListener{
    public final TopicDetailFragment_ViewBinding binding;
    public final TopicDetailFragment fragment;

    public TopicFavoriteClickListener(
            TopicDetailFragment_ViewBinding binding, TopicDetailFragment fragment){
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.clickBottomFavorite();
    }
}
