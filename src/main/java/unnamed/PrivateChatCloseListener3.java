/*
 * Close handler for the private-chat layout. It calls e() on the layout, sets the vertical
 * translation of the view from a back to 0, switches the visibility of three child views, and then
 * hides the whole layout.
 */
package unnamed;

import android.view.View;

import com.bokecc.livemodule.live.morefunction.privatechat.LivePrivateChatLayout;

public class PrivateChatCloseListener3 implements View.OnClickListener {
    public final LivePrivateChatLayout layout;

    public PrivateChatCloseListener3(LivePrivateChatLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View view)
    {
        this.layout.e();
        LivePrivateChatLayout.a(this.layout).setTranslationY(0.0F);
        // 8 is View.GONE and 0 is View.VISIBLE.
        LivePrivateChatLayout.b(this.layout).setVisibility(8);
        LivePrivateChatLayout.g(this.layout).setVisibility(0);
        LivePrivateChatLayout.a(this.layout).setVisibility(8);
        this.layout.setVisibility(8);
    }
}
