/*
 * Runnable that fills a replay intro component from room info. It sets the room name through the
 * component's b field, then clears c before adding one MixedTextView for the description. Clearing
 * first means repeated runs leave a single description view rather than stacking them.
 */
package unnamed;

import com.bokecc.livemodule.replaymix.intro.ReplayMixIntroComponent;
import com.bokecc.livemodule.view.MixedTextView;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;

public class ReplayIntroUpdateTask implements Runnable {

    public final RoomInfo info;
    public final ReplayMixIntroComponent component;

    public ReplayIntroUpdateTask(ReplayMixIntroComponent replayMixIntroComponent, RoomInfo roomInfo) {
        this.component = replayMixIntroComponent;
        this.info = roomInfo;
    }

    @Override
    public void run() {

        component.b.setText(this.info.getName());
        component.c.removeAllViews();
        component.c.addView(new MixedTextView(ReplayMixIntroComponent.a(component), this.info.getDesc()));
    }
}
