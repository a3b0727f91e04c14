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
        // The three handlers run for every broadcast, in this order, before the action check. Any
        // exception is swallowed, and a failing step skips the ones after it.
        try {
            ChapterDetailActivity.preHandleBroadcast(this.activity, context, intent);
            ChapterDetailActivity.handleBroadcast(this.activity, context, intent);
            ChapterDetailActivity.postHandleBroadcast(this.activity, context, intent);
            if (TextUtils.equals("certificate_back", intent.getAction())) {
                // The jump flag and certificate info are cleared before onCertificateBack runs.
                this.activity.certificateJumpTag = false;

                ChapterDetailActivity.setCertificateInfo(this.activity, null);
                ChapterDetailActivity.onCertificateBack(this.activity);
            }
        } catch (Exception e) {
        }
    }
}
