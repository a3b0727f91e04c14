/*
 * Runs tasks on a single-thread executor built lazily from WorkerThreadFactory and counts posted
 * tasks in a static counter. postTask increments the count and creates the executor under the
 * class lock, then submits a WorkerTask wrapper outside it. runOrPost runs a task inline when the
 * current thread is the one stored by setWorkerThread. All of this state is static and shared by
 * every caller.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.logging.Logger;

/**
 * 工作线程
 */
public class WorkerThread extends Thread {
    public static WorkerThread workerThread;
    public static final Logger logger = Logger.getLogger(WorkerThread.class.getName());
    public static int taskCount;
    public static ExecutorService executor;
    public static final ThreadFactory threadFactory;

    /**
     * The factory argument is ignored; only the runnable is passed on to Thread.
     */
    public WorkerThread(Runnable runnable, WorkerThreadFactory factory) {
        this(runnable);
    }

    public static WorkerThread getWorkerThread() {
        return workerThread;
    }

    public static Logger getLogger() {
        return logger;
    }

    public static int getTaskCount() {
        return taskCount;
    }

    /**
     * Post-decrement: with a count of 3, it returns 3 and leaves 2.
     */
    public static int decrementTaskCount() {
        return taskCount--;
    }

    public static ExecutorService getExecutor() {
        return executor;
    }

    static {
        threadFactory = new WorkerThreadFactory();
        taskCount = 0;
    }

    /**
     * 判断当前线程是否是工作线程
     *
     * @return boolean
     */
    public static boolean isWorkerThread() {
        // Compares with the thread stored by setWorkerThread; until one is stored, this returns
        // false.
        return (Thread.currentThread() == workerThread);
    }

    public WorkerThread(Runnable runnable) {
        super(runnable);
    }

    public static WorkerThread setWorkerThread(WorkerThread workerThread) {
        WorkerThread.workerThread = workerThread;
        return workerThread;
    }

    public static void postTask(Runnable task) {
        ExecutorService service;
        synchronized (WorkerThread.class) {
            ++taskCount;

            if (executor == null) {
                executor = Executors.newSingleThreadExecutor(threadFactory);
            }
            service = executor;
        }
        // Calling execute outside the lock means other posters do not wait on it.
        service.execute(new WorkerTask(task));
    }

    public static ExecutorService setExecutor(ExecutorService executor) {
        WorkerThread.executor = executor;
        return executor;
    }

    /**
     * When on a worker thread already, execute the task inline. Otherwise, post a task.
     *
     * @param task {@link java.lang.Runnable} the task.
     */
    public static void runOrPost(Runnable task) {
        if (isWorkerThread()) {
            task.run();
        } else {
            postTask(task);
        }
    }
}
