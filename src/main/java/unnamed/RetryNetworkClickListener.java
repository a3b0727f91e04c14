/*
 * Retry button for ChapterDetailV2Activity. With a network, it swaps the no-network layout for the
 * coordinator layout and requests the chapter detail again; without one, it only shows a toast.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.ChapterDetailV2Activity;

public class RetryNetworkClickListener implements View.OnClickListener{
    public final ChapterDetailV2Activity activity;

    public RetryNetworkClickListener(ChapterDetailV2Activity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtils2.isNetworkAvailable(activity)) {
            activity.mCoordinatorLayout.setVisibility(View.VISIBLE);
            activity.rlNoNetWorks.setVisibility(View.GONE);
            ChapterDetailV2Activity.requestDetail(activity);
        } else {
            ToastUtils.showToast("请检查网络");
        }
    }
}
