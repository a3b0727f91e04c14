/*
 * Passes every received intent through the activity's media session, handleVodActionOf and network
 * change handlers, in that order, and then reacts itself to the certificate_back action.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.norrevex.android.course.ui.ChapterDetailV2Activity;

public class ChapterDetailReceiver2 extends BroadcastReceiver {

    public final ChapterDetailV2Activity activity;

    public ChapterDetailReceiver2(ChapterDetailV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // An exception thrown by any handler is swallowed. The handlers after it are skipped for
        // that intent, and nothing reaches the receiver's caller.
        try {
            ChapterDetailV2Activity.handleMediaSessionActionOf(this.activity, context, intent);
            ChapterDetailV2Activity.handleVodActionOf(this.activity, context, intent);
            ChapterDetailV2Activity.handleNetworkChangeOf(this.activity, context, intent);
            // On certificate_back, the jump flag is cleared before applyCertificateJump runs with
            // a null argument, and the tip layout is adjusted last.
            if (TextUtils.equals("certificate_back", intent.getAction())) {
                this.activity.certificateJumpTag = false;
                ChapterDetailV2Activity.applyCertificateJump(this.activity, (String) null);
                ChapterDetailV2Activity.adjustTipLayoutOf(this.activity);
            }
        } catch (Exception ignored) {
        }
    }
}
