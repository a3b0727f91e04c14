/*
 * Broadcast receiver tied to a LiveChatComponent. For the goods-click action it builds a "custom"
 * message from the intent's user id, name and text and passes it to the component. For the
 * gift-tip action it does the same with type "custom-gift" and the gift GIF URL.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bokecc.livemodule.live.chat.LiveChatComponent;

public class LiveChatReceiver extends BroadcastReceiver {
    public final LiveChatComponent component;

    public LiveChatReceiver(LiveChatComponent component) {
        super();
        this.component = component;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String userId = intent.getStringExtra("userId");
        String userName = intent.getStringExtra("userName");
        String text = intent.getStringExtra("message");
        String giftGifUrl = intent.getStringExtra("giftGifUrl");

        // Any other action is ignored, and extras missing from the intent arrive as null.
        if ("com.norrevex.android.cc.live.goods.click".equals(action)) {
            this.component.a(this.component.a(userId, userName, text, "custom", ""));
        } else if ("com.norrevex.android.cc.live.gift.tip".equals(action)) {
            this.component.a(this.component.a(userId, userName, text, "custom-gift", giftGifUrl));
        }
    }
}
