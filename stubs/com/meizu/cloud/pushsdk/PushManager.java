// Stand-in for the PushManager of the Meizu push SDK, which no registry serves. The app never registers
// with Meizu's push service, so the device has no Meizu push id.
package com.meizu.cloud.pushsdk;

import android.content.Context;

public class PushManager {
    public static String getPushId(Context context) {
        return null;
    }
}
