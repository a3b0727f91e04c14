/*
 * A broadcast receiver that passes each intent in turn to the chapter activity's vod-action,
 * media-session and network-change handlers, and then handles the certificate_back action itself.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.norrevex.android.course.ui.ChapterDetailActivity;

public class ChapterDetailReceiver extends BroadcastReceiver {

    public final ChapterDetailActivity activity;

    public ChapterDetailReceiver(ChapterDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception is caught and dropped. A handler that throws therefore skips the handlers
        // after it for this intent, and nothing propagates out of onReceive.
        try {
            ChapterDetailActivity.callHandleVodAction(this.activity, context, intent);
            ChapterDetailActivity.callHandleMediaSessionAction(this.activity, context, intent);
            ChapterDetailActivity.callHandleNetworkChange(this.activity, context, intent);
            if (TextUtils.equals("certificate_back", intent.getAction())) {
                // The jump flag is cleared so the display gate runs again, then a paused player resumes.
                this.activity.certificateJumpTag = false;

                ChapterDetailActivity.callOnChapterReady(this.activity, null);
                ChapterDetailActivity.callResumeIfPaused(this.activity);
            }
        } catch (Exception e) {
        }
    }
}
