/*
 * On click, closes the private chat layout: it calls the layout's e(), resets one child's vertical
 * translation to 0 and hides it, hides another child, shows a third and finally hides the layout
 * itself.
 */
package unnamed;

import android.view.View;

import com.bokecc.livemodule.live.morefunction.privatechat.LivePrivateChatLayout;

public class PrivateChatCloseListener2 implements View.OnClickListener {

    public final LivePrivateChatLayout layout;

    public PrivateChatCloseListener2(LivePrivateChatLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.e();
        LivePrivateChatLayout.a(layout).setTranslationY(0.0F);
        LivePrivateChatLayout.b(layout).setVisibility(View.GONE);
        LivePrivateChatLayout.g(layout).setVisibility(View.VISIBLE);
        LivePrivateChatLayout.a(layout).setVisibility(View.GONE);
        layout.setVisibility(View.GONE);
    }
}
