package unnamed;

import com.norrevex.android.MTApp;
import com.umeng.commonsdk.UMConfigure;

/**
 * Starts the analytics SDK for the app's channel.
 */
public class SdkInitializer {

    public static void init(MTApp app) {
        UMConfigure.init(app, "YOUR_UMENG_APP_KEY", ChannelUtils.getChannel(app), UMConfigure.DEVICE_TYPE_PHONE, null);
    }
}
