/*
 * Runnable for a background thread that ticks once per second by sending a message to
 * ChapterDetailActivity's countdown handler. The only way to stop it is to interrupt that thread.
 */
package unnamed;

import android.os.Message;

import com.norrevex.android.course.ui.ChapterDetailActivity;

/**
 * 每隔一秒向ChapterDetailActivity的Handler发送一条what为6的消息
 */
public class ChapterTickRunnable implements Runnable {
    public final ChapterDetailActivity activity;

    public ChapterTickRunnable(final ChapterDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Loops until the thread is interrupted; every other exception is caught and the loop
        // continues.
        do {
            try {
                Thread.sleep(1000L);
                Message message = Message.obtain();
                message.what = 6;
                // The handler is looked up on every tick, not cached, so each message goes to the
                // handler current at that moment.
                ChapterDetailActivity.getCountdownHandler(activity).sendMessage(message);
            } catch (InterruptedException e) {
                // Restoring the interrupt flag lets code that owns the thread still see the
                // interruption after the loop returns.
                Thread.currentThread().interrupt();
                return;
            } catch (Exception e) {
            }
        } while (true);
    }
}
