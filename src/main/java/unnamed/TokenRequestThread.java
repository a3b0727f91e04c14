package unnamed;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.huawei.hms.aaid.HmsInstanceId;
import com.norrevex.android.MTApp;

/**
 * Asks Huawei's push client for this device's push token, off the main thread, and hands it to
 * MainActivity's receiver, which uploads it.
 */
public class TokenRequestThread extends Thread {
    public final MTApp app;

    public TokenRequestThread(MTApp app) {
        this.app = app;
    }

    @Override
    public void run() {
        try {
            String token = HmsInstanceId.getInstance(app).getToken("YOUR_HUAWEI_APP_ID", "HCM");
            Logger2.debug("getToken:end, token=" + token);
            if (!TextUtils.isEmpty(token)) {
                LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("com.huawei.codelabpush.action").putExtra("pushToken", token));
            }
        } catch (Exception e) {
            Logger2.debug("getToken failed, " + e.getMessage());
        }
    }
}
