package unnamed;

import com.bokecc.sdk.mobile.live.DWLiveEngine;
import com.norrevex.android.MTApp;
import com.umeng.commonsdk.UMConfigure;

/**
 * Starts the SDKs the app uses after launch: the analytics for the app's channel and the live-class engine.
 */
public class SdkInitializer {

    public static void init(MTApp app) {
        UMConfigure.init(app, "YOUR_UMENG_APP_KEY", ChannelUtils.getChannel(app), UMConfigure.DEVICE_TYPE_PHONE, null);
        DWLiveEngine.init(app);
    }
}
