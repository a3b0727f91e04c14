package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.norrevex.android.MTApp;
import com.ta.utdid2.device.UTDevice;

/**
 * The app's push registration: the device's registration id (its UTDID) and the account the
 * pushes are bound to, kept in the app's preferences.
 */
public class PushService {

    public static void register(RegistrationCallback<String> callback) {
        String regId = UTDevice.getUtdid(MTApp.getInstance());
        prefs().edit().putString("push_registration_id", regId).apply();
        callback.onRegistered(regId);
    }

    public static void bindAccount(String account) {
        prefs().edit().putString("push_account", account).apply();
    }

    static SharedPreferences prefs() {
        return MTApp.getInstance().getSharedPreferences("push", Context.MODE_PRIVATE);
    }
}
