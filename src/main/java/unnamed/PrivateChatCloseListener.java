/*
 * Close action for a private chat layout: it calls the layout's e(), moves the view returned by a
 * back to zero vertical translation and then hides it, hides b's view and shows g's view.
 */
package unnamed;

import android.view.View;

import com.bokecc.livemodule.live.morefunction.privatechat.LivePrivateChatLayout;

public class PrivateChatCloseListener implements View.OnClickListener {
    public final LivePrivateChatLayout chatLayout;

    public PrivateChatCloseListener(LivePrivateChatLayout chatLayout) {
        this.chatLayout = chatLayout;
    }

    public void onClick(View view) {
        this.chatLayout.e();
        // The translation is reset before the view is hidden, so it is back in its normal position
        // when shown again.
        LivePrivateChatLayout.a(this.chatLayout).setTranslationY(0.0F);
        LivePrivateChatLayout.b(this.chatLayout).setVisibility(View.GONE);
        LivePrivateChatLayout.g(this.chatLayout).setVisibility(View.VISIBLE);
        LivePrivateChatLayout.a(this.chatLayout).setVisibility(View.GONE);
    }
}
