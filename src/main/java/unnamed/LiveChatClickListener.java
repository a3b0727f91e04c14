/*
 * Click handler that hides one chat component view, then passes the last adapter position on.
 */
package unnamed;

import android.view.View;

import com.bokecc.livemodule.live.chat.LiveChatComponent;

public class LiveChatClickListener implements View.OnClickListener {
    public final LiveChatComponent chatComponent;

    public LiveChatClickListener(LiveChatComponent chatComponent) {
        this.chatComponent = chatComponent;
    }

    @Override
    public void onClick(View view) {
        LiveChatComponent.l(chatComponent).setVisibility(View.GONE);

        int length = LiveChatComponent.i(chatComponent).getItemCount() - 1;
        // A count of 5 passes 4, while a count of 0 or 1 gives 0 or less and skips the call, so at
        // least two items are needed.
        if (length > 0) {
            LiveChatComponent.k(chatComponent).i(LiveChatComponent.i(chatComponent).getItemCount() - 1);
        }
    }
}
