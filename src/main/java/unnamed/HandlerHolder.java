package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The main-thread handler behind the float player's progress ticks: one handler, shared by the
 * activities, that hands each message to the callback set last (the activity on screen).
 */
public class HandlerHolder {

    public interface HandlerCallback {
        void handleMsg(Message msg);
    }

    static HandlerCallback callback;

    static final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (callback != null) {
                callback.handleMsg(msg);
            }
        }
    };

    public static HandlerHolder obtain() {
        return new HandlerHolder();
    }

    public static Handler getHandler() {
        return handler;
    }

    public void setCallback(HandlerCallback handlerCallback) {
        callback = handlerCallback;
    }

    public void sendEmptyMessageDelayed(int what, long delayMillis) {
        handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public void removeMessages(int what) {
        handler.removeMessages(what);
    }

    public void removeCallbacks(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }
}
