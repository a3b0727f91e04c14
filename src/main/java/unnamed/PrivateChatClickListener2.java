/*
 * Click listener that calls the private chat layout's e method on each click of the view it is
 * attached to.
 */
package unnamed;

import android.view.View;

import com.bokecc.livemodule.live.morefunction.privatechat.LivePrivateChatLayout;

public class PrivateChatClickListener2 implements View.OnClickListener{

    public final LivePrivateChatLayout layout;

    public PrivateChatClickListener2(LivePrivateChatLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.e();
    }
}
