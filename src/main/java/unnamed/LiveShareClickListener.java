/*
 * Builds a share payload for the current live course and passes it to the activity's doShare. The
 * payload holds a title with the live title appended, fixed promotional text, a share page under
 * the mall base URL and a cover image.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.ui.CourseLiveActivity;

public class LiveShareClickListener implements View.OnClickListener {
    public final CourseLiveActivity activity;

    public LiveShareClickListener(CourseLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        JSData.SharedInfo shareInfo = new JSData.SharedInfo();
        shareInfo.shareTitle = ("我正在免费看青禾直播：" + CourseLiveActivity.getLiveTitle(this.activity));
        shareInfo.shareContent = "下载青禾学堂APP，免费学习青禾直播";
        // The page path is appended with no separator, so the base URL must end with one.
        shareInfo.shareUrl = (ApiManager.getMallUrl() + "record-play/video-shares.html");
        // When the activity has no cover, a bundled resource URI is used as the share image
        // instead.
        shareInfo.shareImg = (TextUtils.isEmpty(CourseLiveActivity.getCover(this.activity)) ? "res://com.norrevex.android/2131231083" : CourseLiveActivity.getCover(this.activity));
        this.activity.doShare(shareInfo);
    }
}
