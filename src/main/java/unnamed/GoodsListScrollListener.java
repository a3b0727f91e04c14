package unnamed;

import android.support.v7.widget.RecyclerView;

import com.norrevex.android.category.GoodsInCategoryFragmentV2;
import com.norrevex.android.ui.base.BaseActivity;

/**
 * Hides the floating player bar while the course centre's list scrolls down and shows it again when
 * it scrolls up.
 */
public class GoodsListScrollListener extends RecyclerView.OnScrollListener {
    public final GoodsInCategoryFragmentV2 fragment;

    public GoodsListScrollListener(GoodsInCategoryFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        BaseActivity activity = fragment.getBaseActivity();
        if (dy > 0) {
            activity.hideFloatBallV2();
        } else {
            activity.showFloatBallV2();
        }
    }
}
