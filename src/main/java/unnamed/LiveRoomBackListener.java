/*
 * Click handler that casts the layout's field g to Activity and calls its onBackPressed; a
 * ClassCastException follows if g is not an Activity.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.bokecc.livemodule.live.room.LiveRoomLayout;

public class LiveRoomBackListener implements View.OnClickListener {

    private final LiveRoomLayout layout;

    public LiveRoomBackListener(LiveRoomLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        ((Activity)layout.g).onBackPressed();
    }
}
