/*
 * Builds one process-wide set of executors in the static INSTANCE and hands them out through
 * static getters. The kind of I/O pool depends on isAndroidRuntime. The bounded executor runs each
 * task on the caller's thread while that thread's nesting is shallow. Past that depth it passes
 * the task to the I/O pool, so tasks that submit further tasks cannot grow one call stack without
 * limit.
 */
package unnamed;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class AppExecutors {
    public static final AppExecutors INSTANCE = new AppExecutors();
    public final ExecutorService ioExecutor;
    public final ScheduledExecutorService scheduledExecutor;
    public final Executor boundedExecutor;


    public AppExecutors() {
        // Off Android a cached pool is used, which creates threads on demand and reuses idle ones.
        this.ioExecutor = !isAndroidRuntime() ? Executors.newCachedThreadPool() : ImmediateExecutors.newThreadPool();
        this.scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
        this.boundedExecutor = new DepthLimitedExecutor();
    }

    public static ExecutorService getIoExecutor() {
        return INSTANCE.ioExecutor;
    }

    public static Executor getBoundedExecutor() {
        return INSTANCE.boundedExecutor;
    }

    /**
     * Returns false when java.runtime.name is unset, and otherwise true only when its lower-cased
     * value contains "android"; Locale.US keeps the case mapping independent of the device locale.
     */
    public static boolean isAndroidRuntime() {
        String javaRuntimeName = System.getProperty("java.runtime.name");
        if (javaRuntimeName == null)
            return false;

        return javaRuntimeName.toLowerCase(Locale.US).contains("android")
                ? true : false;
    }

    /**
     * 在当前线程直接执行, 嵌套深度超过15时交给线程池
     */
    private static class DepthLimitedExecutor implements Executor {
        /**
         * Per-thread count of execute calls now running on that thread; a missing entry counts as
         * zero.
         */
        public ThreadLocal<Integer> depth = new ThreadLocal<>();

        public final int decrementDepth() {
            Integer oldDepth = this.depth.get();
            if (oldDepth == null) {
                oldDepth = Integer.valueOf(0);
            }

            int newDepth = oldDepth.intValue() - 1;
            // Removing the entry at zero, instead of storing 0, leaves nothing behind on threads
            // that have finished nesting.
            if (newDepth == 0)
                this.depth.remove();
            else
                this.depth.set(Integer.valueOf(newDepth));

            return newDepth;
        }

        public final int incrementDepth() {
            Integer oldDepth = this.depth.get();
            if (oldDepth == null) {
                oldDepth = Integer.valueOf(0);
            }

            int newDepth = oldDepth.intValue() + 1;

            this.depth.set(Integer.valueOf(newDepth));

            return newDepth;
        }

        @Override
        public void execute(Runnable command) {
            // Holds the depth including this call: the outermost call sees 1, so levels 1 to 15
            // run inline and a 16th nested call goes to the I/O pool.
            int oldDepth = incrementDepth();
            try {
                if (oldDepth <= 15)
                    command.run();
                else
                    AppExecutors.getIoExecutor().execute(command);
            } finally {
                // Runs even when the command throws, so every increment is matched by a decrement.
                decrementDepth();
            }
        }
    }
}
