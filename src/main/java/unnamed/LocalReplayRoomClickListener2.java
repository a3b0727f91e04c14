/*
 * Calls f on the local replay room layout for every click, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.bokecc.livemodule.localplay.room.LocalReplayRoomLayout;

/**
 * 回放页面点击监听
 */
public class LocalReplayRoomClickListener2 implements android.view.View.OnClickListener {

    public final LocalReplayRoomLayout layout;

    public LocalReplayRoomClickListener2(LocalReplayRoomLayout layout) {
        this.layout = layout;
    }


    @Override
    public void onClick(View v) {
        layout.f();
    }
}
