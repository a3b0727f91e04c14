/*
 * Handles the LiveQAComponent.a callback by calling CCLivePlayActivity.shareLiveStatic on the held
 * activity; the Bundle argument is ignored.
 */
package unnamed;

import android.os.Bundle;

import com.bokecc.livemodule.live.qa.LiveQAComponent;
import com.norrevex.android.course.ui.CCLivePlayActivity;

public class LiveQaCallback implements LiveQAComponent.a {
    public final CCLivePlayActivity activity;

    public LiveQaCallback(CCLivePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Bundle bundle) {
        CCLivePlayActivity.shareLiveStatic(activity);
    }
}
