/*
 * Runs the Runnable carried in msg.obj for messages whose what is 1000, on this handler's looper
 * thread; other codes and a null obj are ignored, and a non-Runnable obj throws
 * ClassCastException.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.norrevex.android.lib.widget.UISwitchButton;

public class SwitchButtonHandler extends Handler {

    public final UISwitchButton button;

    public SwitchButtonHandler(UISwitchButton button) {
        this.button = button;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1000) {
            Object task = msg.obj;
            if (task != null) {
                ((Runnable)task).run();
            }
        }
    }
}
