/*
 * Click listener that calls b on the object that ReplayMixRoomLayout.a returns for the layout, and
 * does nothing when that object is null.
 */
package unnamed;

import android.view.View;

import com.bokecc.livemodule.replaymix.room.ReplayMixRoomLayout;

public class ReplayMixClickListener implements View.OnClickListener{

    public final ReplayMixRoomLayout layout;

    public ReplayMixClickListener(ReplayMixRoomLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (ReplayMixRoomLayout.a(layout) != null) {
            ReplayMixRoomLayout.a(layout).b();
        }
    }
}
