/*
 * Rx Action1 that ignores the string it receives. It clears the activity's share-in-progress flag
 * and then shows the share sheet for the SharedInfo given at construction.
 */
package unnamed;

import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.ui.CCLivePlayActivity;

import rx.functions.Action1;

public class LivePlayInfoCallback implements Action1<String> {
    public final CCLivePlayActivity activity;
    public final JSData.SharedInfo info;

    public LivePlayInfoCallback(CCLivePlayActivity activity, JSData.SharedInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void call(String s) {
        // The flag is cleared before the sheet is shown, on every call.
        CCLivePlayActivity.setShareInProgress(activity, false);
        CCLivePlayActivity.showShareSheetFor(activity, info);
    }
}
