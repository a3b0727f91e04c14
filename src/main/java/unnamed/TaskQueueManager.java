/*
 * Runs submitted Runnables one at a time on a single worker thread, with up to 500 waiting in a
 * bounded queue and any overflow passed to RejectHandler. A scheduler starts QueueDrainRunnable
 * immediately and repeats it every second. The static accessors give other classes access to the
 * pending queue and the executor.
 */
package unnamed;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 单线程任务队列
 */
public class TaskQueueManager
{
    /**
     * Created eagerly; getInstance builds a new one only if this is set to null, and each
     * construction starts its own scheduler thread.
     */
    public static TaskQueueManager instance = new TaskQueueManager();
    public final Queue<Runnable> pending = new LinkedList<>();
    public final ScheduledFuture<?> monitorFuture;
    public final Runnable monitorTask;
    public final ThreadPoolExecutor executor;
    public final RejectedExecutionHandler rejectHandler = new RejectHandler(this);
    public final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);

    public TaskQueueManager()
    {
        executor = new ThreadPoolExecutor(1, 1, 5000L, TimeUnit.MILLISECONDS, new ArrayBlockingQueue(500), new LogThreadFactory(this), rejectHandler);
        monitorTask = new QueueDrainRunnable(this);
        monitorFuture = scheduler.scheduleAtFixedRate(monitorTask, 0L, 1000L, TimeUnit.MILLISECONDS);
    }

    public static Queue getPending(TaskQueueManager logqueuemanager)
    {
        return logqueuemanager.pending;
    }

    public static boolean hasPending(TaskQueueManager logqueuemanager)
    {
        return logqueuemanager.hasPending();
    }

    public static ThreadPoolExecutor getExecutor(TaskQueueManager logqueuemanager)
    {
        return logqueuemanager.executor;
    }

    public static TaskQueueManager getInstance()
    {
        if(instance == null)
        {
            instance = new TaskQueueManager();
        }
        return instance;
    }

    public final boolean hasPending()
    {
        return !pending.isEmpty();
    }

    public void execute(Runnable runnable)
    {
        // Null runnables are ignored rather than passed to the executor, which would reject them
        // with an exception.
        if(runnable != null)
        {
            executor.execute(runnable);
        }
    }
}
