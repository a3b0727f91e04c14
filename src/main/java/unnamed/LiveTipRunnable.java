/*
 * Pulls tip maps from the activity's messageRouter and re-sends them as broadcast intents. "gift"
 * tips carry nickname, message and giftGifUrl extras, "inroom" tips carry nickname and message,
 * and other types send nothing.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.norrevex.android.course.ui.CCLivePlayActivity;

import java.util.Map;

/**
 * Loops until interrupted, relaying queued tips as broadcasts about one per second. It does not
 * return before then, so it needs its own thread.
 */
public class LiveTipRunnable implements Runnable {

    public final CCLivePlayActivity activity;

    public LiveTipRunnable(CCLivePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        while(true) {
            try {
                Map<String, String> tipMap = activity.messageRouter.nextMessage();
                String type = tipMap.get("type");
                // TextUtils.equals returns false for a null type, so a map without a "type" key is
                // skipped like any unknown type.
                if (TextUtils.equals(type, "gift")) {
                    Intent intent = new Intent("com.norrevex.android.cc.live.gift.queue.tip");
                    intent.putExtra("nickname", tipMap.get("nickname"));
                    intent.putExtra("message", tipMap.get("message"));
                    intent.putExtra("giftGifUrl", tipMap.get("giftGifUrl"));
                    activity.sendBroadcast(intent);
                } else if (TextUtils.equals(type, "inroom")) {
                    Intent intent = new Intent("com.norrevex.android.cc.live.chat.tip");
                    intent.putExtra("nickname", tipMap.get("nickname"));
                    intent.putExtra("message", tipMap.get("message"));
                    activity.sendBroadcast(intent);
                }
                // The one-second pause follows every message, including skipped ones, so at most
                // one tip goes out per second.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                // Interruption is logged and ends this thread.
                e.printStackTrace();
                // Setting the interrupt flag again before returning lets code that runs or joins
                // this thread still see the interruption.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
