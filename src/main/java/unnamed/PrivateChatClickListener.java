/*
 * Click handler that ignores the clicked view and calls e() on the private chat layout given at
 * construction.
 */
package unnamed;

import android.view.View;

import com.bokecc.livemodule.live.morefunction.privatechat.LivePrivateChatLayout;

public class PrivateChatClickListener implements View.OnClickListener {

    public final LivePrivateChatLayout layout;

    public PrivateChatClickListener(LivePrivateChatLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        this.layout.e();
    }
}
