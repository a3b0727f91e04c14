/*
 * Fills a local replay intro component from room info: the room name is set as text, and the
 * description is rendered as a MixedTextView.
 */
package unnamed;

import com.bokecc.livemodule.localplay.intro.LocalReplayIntroComponent;
import com.bokecc.livemodule.view.MixedTextView;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;

public class IntroUpdateRunnable implements Runnable {
    public final LocalReplayIntroComponent component;
    public final RoomInfo info;

    public IntroUpdateRunnable(LocalReplayIntroComponent localReplayIntroComponent, RoomInfo roomInfo) {
        this.component = localReplayIntroComponent;
        this.info = roomInfo;
    }

    @Override
    public void run() {
        this.component.b.setText(this.info.getName());
        // Existing children are cleared first, so running this again replaces the description view
        // instead of stacking another.
        this.component.c.removeAllViews();
        this.component.c.addView(new MixedTextView(LocalReplayIntroComponent.a(this.component), this.info.getDesc()));
    }
}
