/*
 * On click, sets the visibility of the object returned by LiveChatComponent.b for the held
 * component to View.GONE.
 */
package unnamed;

import android.view.View;

import com.bokecc.livemodule.live.chat.LiveChatComponent;

public class ChatHideClickListener implements View.OnClickListener{
    public final LiveChatComponent component;

    public ChatHideClickListener(LiveChatComponent component){
        this.component = component;
    }

    @Override
    public void onClick(View v) {
        LiveChatComponent.b(
                component).setVisibility(View.GONE);
    }
}
