/*
 * Queues toasts as at most one shown record (current) and one waiting record (next), matched by
 * Callback identity through WeakReferences. show refreshes the current record, or stores next and
 * asks the current callback to dismiss with event 4. The next record is then shown when that
 * callback calls dismiss, or at once if there is no live current. Timeouts are main-looper
 * messages whose obj and token are the record; handleTimeout dismisses with event 2. The private
 * helpers are called only while lock is held.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class ToastManager {

    static class ToastRecord {

        public final WeakReference<Callback> callbackRef;
        public int duration;
        public boolean paused;

        public ToastRecord(int duration, Callback callback) {
            callbackRef = new WeakReference<>(callback);
            this.duration = duration;
        }

        public boolean matches(Callback callback) {
            return callback != null && callbackRef.get() == callback;
        }
    }

    /**
     * Created on the first getInstance call.
     */
    public static ToastManager instance;

    public static ToastManager getInstance() {
        if (instance == null) {
            instance = new ToastManager();
        }
        return instance;
    }

    public interface Callback {

        void show();

        void onDismissed(int i);
    }

    public final Object lock = new Object();
    public final Handler handler = new Handler(Looper.getMainLooper(), new ToastHandlerCallback(this));
    /**
     * A show for a different callback replaces this record, and the replaced callback gets no
     * onDismissed.
     */
    public ToastRecord next;
    public ToastRecord current;

    /**
     * If next's callback has been collected, the record is dropped and current becomes null.
     */
    public final void showNext() {
        if (next != null) {
            current = next;
            next = null;
            Callback callback = current.callbackRef.get();
            if (callback != null) {
                callback.show();
            } else {
                current = null;
            }
        }
    }

    public final boolean isNext(Callback callback) {
        return next != null && next.matches(callback);
    }

    public void dismiss(Callback callback) {
        synchronized (lock) {
            // Only the current callback can clear itself here; a waiting one is ignored.
            if (isCurrent(callback)) {
                current = null;
                if (next != null) {
                    showNext();
                }
            }
        }
    }

    public void restartTimeout(Callback callback) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                scheduleTimeout(current);
            }
        }
    }

    public void pause(Callback callback) {
        synchronized (lock) {
            if (isCurrent(callback) && !current.paused) {
                current.paused = true;
                // Messages are tagged with the record, so only this record's timeout is removed.
                handler.removeCallbacksAndMessages(current);
            }
        }
    }

    public void resume(Callback callback) {
        synchronized (lock) {
            if (isCurrent(callback) && current.paused) {
                current.paused = false;
                scheduleTimeout(current);
            }
        }
    }

    public void show(int duration, Callback callback) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                current.duration = duration;
                handler.removeCallbacksAndMessages(current);
                scheduleTimeout(current);
                return;
            }
            if (isNext(callback)) {
                next.duration = duration;
            } else {
                next = new ToastRecord(duration, callback);
            }
            // A live current callback is asked to hide and the method returns, leaving next to be
            // shown on its dismiss. A collected current is cleared and next is shown immediately.
            if (current != null && dismissRecord(current, 4)) {
                return;
            }
            current = null;
            showNext();
        }
    }

    public final boolean isCurrent(Callback callback) {
        return current != null && current.matches(callback);
    }

    public final void scheduleTimeout(ToastRecord toastRecord) {
        int duration = toastRecord.duration;
        // -2: stays until dismissed
        if (duration == -2) {
            return;
        }
        if (duration <= 0) {
            // -1: short duration, any other non-positive value: long duration
            if (duration == -1) {
                duration = 1500;
            } else  {
                duration = 2750;
            }
        }
        // Cancelling first means rescheduling never leaves two pending timeouts. For example, -1
        // waits 1500 ms, 0 waits 2750 ms and 3000 waits 3000 ms.
        handler.removeCallbacksAndMessages(toastRecord);
        handler.sendMessageDelayed(Message.obtain(handler, 0, toastRecord), duration);
    }

    public void dismissWithEvent(Callback callback, int event) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                dismissRecord(current, event);
            } else if (isNext(callback)) {
                dismissRecord(next, event);
            }
        }
    }

    public boolean isActive(Callback callback) {
        synchronized (lock) {
            return isCurrent(callback) || isNext(callback);
        }
    }

    /**
     * Returns false for a collected callback without cancelling its messages; the record stays in
     * current or next.
     */
    public final boolean dismissRecord(ToastRecord toastRecord, int event) {
        Callback callback = toastRecord.callbackRef.get();
        if (callback != null) {
            handler.removeCallbacksAndMessages(toastRecord);
            callback.onDismissed(event);
            return true;
        }
        return false;
    }

    public void handleTimeout(ToastRecord toastRecord) {
        synchronized (lock) {
            // Ignores a timeout for a record that is no longer current or next, for example one
            // replaced while its message was queued.
            if (current == toastRecord || next == toastRecord) {
                dismissRecord(toastRecord, 2);
            }
        }
    }
}
