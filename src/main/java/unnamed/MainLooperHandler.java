package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.norrevex.android.MTApp;

/**
 * MTApp's main-thread handler: hands each message to the callback the app registered, if any.
 */
public class MainLooperHandler extends Handler {

    public MainLooperHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        if (MTApp.getCallback() != null) {
            MTApp.getCallback().onMessage(msg);
        }
    }
}
