/*
 * ThreadFactory that wraps each runnable in a plain new thread, and every thread gets the same
 * name, "oss-android-log-thread".
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public class LogThreadFactory implements ThreadFactory {

    public final TaskQueueManager client;

    public LogThreadFactory(TaskQueueManager client) {
        this.client = client;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // 创建一个新的线程
        return new Thread(runnable, "oss-android-log-thread");
    }
}
