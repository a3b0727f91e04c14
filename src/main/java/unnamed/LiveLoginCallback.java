package unnamed;

import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.norrevex.android.course.ui.CCLivePlayActivity;

/**
 * The room's answer to LiveEntryController's login: in, the live page opens with the live's data;
 * refused, the reason is shown.
 */
public class LiveLoginCallback implements DWLiveLoginListener {
    public final LiveEntryController controller;

    public LiveLoginCallback(LiveEntryController controller) {
        this.controller = controller;
    }

    @Override
    public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo) {
        CCLivePlayActivity.start(controller.activity, controller.liveData);
    }

    @Override
    public void onException(DWLiveException exception) {
        ToastUtils.showToast(exception.getMessage());
    }
}
