package unnamed;

import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.norrevex.android.course.ui.CCLivePlayActivity;

/**
 * The live page's own login to the room: once in, the stream is entered when the page resumes; a
 * refused login is shown.
 */
public class LiveLoginListener implements DWLiveLoginListener {
    public final CCLivePlayActivity activity;

    public LiveLoginListener(CCLivePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo) {
        Logger2.debug("cc live login: " + (roomInfo == null ? "" : roomInfo.getName()));
    }

    @Override
    public void onException(DWLiveException exception) {
        ToastUtils.showToast(exception.getMessage());
    }
}
