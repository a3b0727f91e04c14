/*
 * Retry handler for ChapterDetailActivity. With a network, it swaps the no-network layout for the
 * main content and requests the chapter data again. Without one, it shows a check-network toast
 * and leaves the screen as it is.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.ChapterDetailActivity;

public class RetryClickListener implements View.OnClickListener {
    public final ChapterDetailActivity activity;

    public RetryClickListener(ChapterDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final boolean hasNetwork = NetworkUtils2.isNetworkAvailable(activity);
        if (hasNetwork) {
            activity.mCoordinatorLayout.setVisibility(View.VISIBLE);
            activity.rlNoNetWorks.setVisibility(View.GONE);
            ChapterDetailActivity.callRequestChapterData(activity);
        } else {
            ToastUtils.showToast("请检查网络");
        }
    }
}
