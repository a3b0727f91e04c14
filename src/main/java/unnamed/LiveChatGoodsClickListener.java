/*
 * Click handler in the live chat component that passes a Bundle whose "type" is "goods-show-click"
 * to a() on the object LiveChatComponent.h returns.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.bokecc.livemodule.live.chat.LiveChatComponent;

/**
 * 直播间,商品按钮点击
 */
public class LiveChatGoodsClickListener implements View.OnClickListener {
    public final LiveChatComponent component;

    public LiveChatGoodsClickListener(LiveChatComponent component) {
        this.component=component;
    }

    @Override
    public void onClick(View view) {
        // When h returns null the click has no effect.
        if (LiveChatComponent.h(component) != null) {
            Bundle args = new Bundle();
            args.putString("type", "goods-show-click");
            LiveChatComponent.h(component).a(args);
        }
    }
}
