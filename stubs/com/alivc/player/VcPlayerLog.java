// Stand-in for the VcPlayerLog of Aliyun's player SDK, which no registry serves: the player's debug log,
// written to the Android log.
package com.alivc.player;

import android.util.Log;

public class VcPlayerLog {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
