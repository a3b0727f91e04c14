/*
 * Runs the logic behind a MobService instance. The constructor may put the service in the
 * foreground, registers a receiver for the S_DESTROY action and for connectivity changes, and
 * wraps a looper-thread Handler in a Messenger; each message sent to that Messenger is processed
 * under a wake lock. The service's lifecycle calls are forwarded here, and memory, task-removal
 * and destroy events are passed to every PushServiceClient in the static taskMap through
 * notifyTasks. On destroy or task removal, the keys of clients whose state is not 2 are saved
 * under "tasks" in a PreferenceStore, and onStartCommand replays them as what=100 messages.
 */
package unnamed;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.PowerManager;
import android.text.TextUtils;

import com.mob.pushsdk.MobService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class MobServiceController implements Handler.Callback {

    /**
     * Only tested by runInBackground here; getLock hands it to other classes, and while anyone
     * holds it runInBackground starts nothing.
     */
    public Lock lock = new ReentrantLock();
    public MobService service;
    public Context context;
    /**
     * When false, runInBackground starts no threads, so startHelperTask and postTask do nothing.
     */
    public boolean enabled = true;
    /**
     * Created by ensureStore on first use; call ensureStore before touching it directly.
     */
    public PreferenceStore cacheStore;
    public BroadcastReceiver receiver;
    /**
     * Set once onStartCommand has replayed a cached list with at least one entry; while it is
     * false, every start command replays the cache again.
     */
    public boolean stickyStarted = false;
    /**
     * Static, so every controller in the process shares it; its keys are the strings that
     * saveTasks persists and onStartCommand replays as className.
     */
    public static HashMap<String, PushServiceClient> taskMap = new HashMap<String, PushServiceClient>();
    /**
     * Stays null if LooperThread.createHandler returned null, and then onBind returns null.
     */
    public Messenger messenger;

    public MobServiceController(MobService service) {
        // Every step sits in one try, so a failure is logged and leaves the later fields, such as
        // receiver or messenger, unset.
        try {
            this.service = service;
            context = service.getApplicationContext();
            // Below API 18 the service always goes foreground with an empty Notification under id
            // 1001. From API 18 it does so only when PushHelper.getMetaValue returns "yes" for
            // mob_foreground_notification.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                Notification notification = new Notification();
                service.startForeground(1001, notification);
            } else {
                String value = PushHelper.getMetaValue(context, "mob_foreground_notification");
                if ("yes".equals(value)) {
                    Notification notification = PushHelper.createNotification(context, "foregroud", "前台通知");
                    service.startForeground(1001, notification);
                }
            }
            receiver = createReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.mob.action.S_DESTROY");
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            // sendDestroyBroadcast unregisters this receiver before sending S_DESTROY, so the
            // controller does not receive its own broadcast.
            service.registerReceiver(receiver, filter);
            // Messages posted to this handler arrive in handleMessage below.
            Handler handler = LooperThread.createHandler(this);
            if (handler != null) {
                messenger = new Messenger(handler);
            }
        } catch (Throwable throwable) {
            LogHelper.getInstance().error(throwable.getMessage(), new Object[0]);
        }
    }

    public final BroadcastReceiver createReceiver() {
        return new ServiceEventReceiver(this);
    }

    /**
     * Synchronized so that concurrent first callers create the store and open it, as MOB_SERVICE
     * version 1, only once.
     */
    public final synchronized void ensureStore() {
        if (cacheStore == null) {
            cacheStore = new PreferenceStore(context);
            cacheStore.open("MOB_SERVICE", 1);
        }
    }

    /**
     * With a non-empty cached list, DelayedRestartRunnable is posted on the main looper after
     * 300000 ms (five minutes). With a null or empty list, CachedTasksThread starts at once.
     */
    public final void startCachedTasks() {
        try {
            ArrayList<String> arrayList = loadCachedTasks();
            if (arrayList != null && arrayList.size() != 0) {
                new Handler(service.getMainLooper()).postDelayed(new DelayedRestartRunnable(this), 300000);
                return;
            }
            new CachedTasksThread(this).start();
        } catch (Throwable t) {
            ErrorLogger.getInstance().error(t);
        }
    }

    /**
     * Writes the list even when it is empty, which replaces any names saved earlier. For example,
     * clients {A: state 1, B: state 2, C: null} store ["A"].
     */
    public final void saveTasks() {
        ensureStore();
        // Holding the map's monitor keeps other code that synchronizes on taskMap from changing it
        // during the copy.
        synchronized (taskMap) {
            ArrayList<String> arrayList = new ArrayList<String>();
            for (Map.Entry<String, PushServiceClient> entry : taskMap.entrySet()) {
                if (entry != null) {
                    PushServiceClient client = entry.getValue();
                    if (client != null && client.getState() != 2) {
                        arrayList.add(entry.getKey());
                    }
                }
            }
            cacheStore.put("tasks", arrayList);
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        // The message is processed on the looper thread inside MessageHandlerTask. Returning false
        // lets the Handler also run its own handleMessage.
        runWithWakeLock(context, new MessageHandlerTask(this, message));
        return false;
    }

    public final ArrayList<String> loadCachedTasks() {
        ensureStore();
        // Unchecked cast of whatever saveTasks last stored; callers check the result for null.
        return (ArrayList<String>) cacheStore.get("tasks");
    }

    public final void sendDestroyBroadcast() {
        try {
            // A second call, for example onTaskRemoved followed by onDestroy, throws here because
            // the receiver is already unregistered. That throw is caught, so the broadcast below
            // is still sent.
            service.unregisterReceiver(receiver);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        try {
            Intent broadcastIntent = new Intent("com.mob.action.S_DESTROY");
            broadcastIntent.putExtra("packageName", context.getPackageName());
            broadcastIntent.putExtra("className", MobService.class.getName());
            broadcastIntent.addFlags(32);
            // The broadcast carries this package name and the MobService class name and goes
            // through ReflectionHelper.invoke by method name; any failure is logged.
            ReflectionHelper.invoke(context, "sendBroadcast", new Object[]{broadcastIntent});
        } catch (Throwable t) {
            LogHelper.getInstance().error(t.toString(), new Object[0]);
        }
    }

    public void onTaskRemoved(Intent rootIntent) {
        ErrorLogger.getInstance().debug("onTaskRemoved 1", new Object[0]);
        // Clients are notified (code 5) before the destroy broadcast and before the task list is
        // persisted.
        notifyTasks(5, new int[0]);
        ErrorLogger.getInstance().debug("onTaskRemoved 2", new Object[0]);
        sendDestroyBroadcast();
        ErrorLogger.getInstance().debug("onTaskRemoved 3", new Object[0]);
        saveTasks();
        ErrorLogger.getInstance().debug("onTaskRemoved 4", new Object[0]);
    }

    public boolean onUnbind(Intent intent) {
        ErrorLogger.getInstance().debug("onUnbind", new Object[0]);
        // Returning true makes the system call onRebind when clients bind again.
        return true;
    }

    public void onRebind(Intent intent) {
        ErrorLogger.getInstance().debug("onRebind", new Object[0]);
    }

    public IBinder onBind(Intent intent) {
        // Clients get the Messenger's binder, so their messages reach handleMessage.
        return messenger == null ? null : messenger.getBinder();
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        // The cache is replayed when the system restarts the service with a null intent, when the
        // first start carries TASK_REWORK=true, or on any start while stickyStarted is false.
        if (intent == null || (intent.getBooleanExtra("TASK_REWORK", false) && startId == 1) || !stickyStarted) {
            try {
                ArrayList<String> tasks = loadCachedTasks();
                LogHelper.getInstance().debug("onStartCommand cachedStickyTasks = " + (tasks == null ? null : tasks.size()), new Object[0]);
                if (tasks != null) {
                    for (String className : tasks) {
                        // Empty names send nothing but still set stickyStarted. For example, ["",
                        // "a.B"] sends one message.
                        if (!TextUtils.isEmpty(className)) {
                            Message message = Message.obtain();
                            message.what = 100;
                            Bundle bundle = new Bundle();
                            bundle.putString("className", className);
                            message.setData(bundle);
                            try {
                                // If messenger is null, the exception thrown here is caught and
                                // logged, and the loop continues.
                                messenger.send(message);
                            } catch (Throwable t) {
                                ErrorLogger.getInstance().error(t);
                            }
                        }
                        stickyStarted = true;
                    }
                }
            } catch (Throwable t) {
                LogHelper.getInstance().warn(t);
            }
        }
        // Runs on every start command, whether or not the cache was replayed.
        startHelperTask(context);
        ServiceManager.getInstance().refresh();
        // START_STICKY asks the system to recreate the service after it is killed and call this
        // method with a null intent, which triggers the replay above.
        return Service.START_STICKY;
    }

    public void onLowMemory() {
        ErrorLogger.getInstance().debug("onLowMemory", new Object[0]);
        notifyTasks(2, new int[0]);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        ErrorLogger.getInstance().debug("onConfigurationChanged", new Object[0]);
    }

    public void onTrimMemory(int level) {
        ErrorLogger.getInstance().debug("onTrimMemory level = " + level, new Object[0]);
        // The trim level is the only argument; for example, level 20 becomes sendWhat(3, [20]).
        notifyTasks(3, new int[]{level});
    }

    public void onDestroy() {
        ErrorLogger.getInstance().debug("onDestroy", new Object[0]);
        notifyTasks(4, new int[0]);
        sendDestroyBroadcast();
        saveTasks();
    }

    public final void notifyTasks(int w, int... args) {
        // Calls sendWhat on each non-null client in map iteration order; args may be empty.
        for (Map.Entry<String, PushServiceClient> entry : taskMap.entrySet()) {
            if (entry != null && entry.getValue() != null) {
                entry.getValue().sendWhat(w, args);
            }
        }
    }

    public final void postTask(String str1, String str2) {
        // TaskPostRunnable receives the two strings in the order (str2, str1).
        runInBackground(new TaskPostRunnable(this, str2, str1));
    }

    /**
     * Returns true only when key appears in the list read from the .slc file in the app cache
     * directory. It returns false for a null key, on OPPO or VIVO devices, for a missing or empty
     * list, and on any error.
     */
    public final boolean isWhitelisted(String key) {
        if (key == null) {
            return false;
        }
        if (Build.MANUFACTURER.equalsIgnoreCase("OPPO") || Build.MANUFACTURER.equalsIgnoreCase("VIVO")) {
            return false;
        }
        try {
            File file = new File(AppCacheDirs.getCacheDir(ContextProvider.getContext()), ".slc");
            ArrayList<String> list = (ArrayList<String>) AppCacheDirs.readObject(file.getPath());
            if (list != null && list.size() > 0) {
                for (String k : list) {
                    if (key.equals(k)) {
                        return true;
                    }
                }
                return false;
            }
        } catch (Throwable t) {
            ErrorLogger.getInstance().error(t);
        }
        return false;
    }

    public final void runInBackground(Runnable r) {
        // skip when another background task currently holds the lock
        if (enabled && lock.tryLock()) {
            // The lock is released right after a successful tryLock, so here it only serves as a
            // busy check before BackgroundThread starts with this controller and r.
            lock.unlock();
            new BackgroundThread(this, r).start();
        }
    }

    public final void startHelperTask(Context context) {
        // Goes through runInBackground, so it is dropped while the controller is disabled or the
        // lock is held.
        runInBackground(new WakeLockRunnable(this, context));
    }

    public final void bindService(Context context, Intent intent, String str) {
        try {
            // Binds with BIND_AUTO_CREATE and a new BindConnection; each result is only logged,
            // and str serves only as a label.
            if (context.bindService(intent, new BindConnection(this, context), Context.BIND_AUTO_CREATE)) {
                LogHelper.getInstance().debug("bind " + str + " :MobService success", new Object[0]);
            } else {
                LogHelper.getInstance().debug("bind " + str + " :MobService failed", new Object[0]);
            }
        } catch (Throwable t) {
            LogHelper.getInstance().debug("bind " + str + " :MobService failed", new Object[0]);
            LogHelper.getInstance().warn(t);
        }
        // From API 26 the app may not be allowed to start a background service, so only the bind
        // is attempted there.
        if (Build.VERSION.SDK_INT < 26) {
            try {
                ComponentName componentName = context.startService(intent);
                if (componentName == null) {
                    LogHelper.getInstance().debug("start " + str + " :MobService failed", new Object[0]);
                } else {
                    LogHelper.getInstance().debug("start " + componentName.getPackageName() + " :" + componentName.getClassName() + " success", new Object[0]);
                }
            } catch (Throwable t) {
                LogHelper.getInstance().debug("start " + str + " :MobService failed", new Object[0]);
                LogHelper.getInstance().warn(t);
            }
        }
        // Runs whatever the bind and start results were.
        logPushProvider(context, str);
    }

    /**
     * Logging only: reports whether PushHelper finds a provider for str and whether its type is
     * empty.
     */
    public final void logPushProvider(Context context, String str) {
        if (PushHelper.getProvider(context, str) != null) {
            String type = PushHelper.getProviderType(context, str);
            if (TextUtils.isEmpty(type)) {
                LogHelper.getInstance().debug(str + " PushProvider getType failed type = null", new Object[0]);
            } else {
                LogHelper.getInstance().debug(str + " PushProvider getType success type = " + type, new Object[0]);
            }
        } else {
            LogHelper.getInstance().debug(str + " not have PushProvider or enabled is false..", new Object[0]);
        }
    }

    /**
     * Runs r synchronously on the caller's thread. A partial wake lock is taken only when
     * WAKE_LOCK is granted, with a 600000 ms (ten-minute) timeout, and released in finally.
     */
    public final void runWithWakeLock(Context context, Runnable r) {
        PowerManager.WakeLock wakeLock = null;
        try {
            ActivityThreadCompat compat = ActivityThreadCompat.getInstance(ContextProvider.getContext());
            if (compat.checkPermission("android.permission.WAKE_LOCK")) {
                PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "mob:wake-lock");
            }
        } catch (Throwable t) {
            ErrorLogger.getInstance().error(t);
        }
        if (wakeLock != null) {
            try {
                wakeLock.acquire(600000);
            } catch (Throwable t) {
                ErrorLogger.getInstance().error(t);
            }
        }
        try {
            r.run();
        } catch (Throwable t) {
            ErrorLogger.getInstance().error(t);
        } finally {
            if (wakeLock != null) {
                wakeLock.release();
            }
        }
    }

    /**
     * Creates the parent directories and the file when they are missing, then tries the lock. When
     * the lock is taken, onLocked decides what happens next: true keeps the lock held, false
     * releases it here. When tryLock fails, the callback is never called.
     */
    public final void checkTaskFile(File file, FileCheckCallback fileCheckCallback) {
        try {
            File parentFile = file.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            FileLock fileLock = new FileLock();
            fileLock.setPath(file.getAbsolutePath());
            if (fileLock.tryLock(false)) {
                boolean checkTimeout = fileCheckCallback.onLocked(fileLock);
                if (!checkTimeout) {
                    fileLock.release();
                }
            }
        } catch (Throwable t) {
            ErrorLogger.getInstance().fatal(t);
        }
    }

    /**
     * The static methods below that take a controller forward to the matching instance field or
     * method.
     */
    public static Context getContext(MobServiceController controller) {
        return controller.context;
    }

    public static Lock getLock(MobServiceController controller) {
        return controller.lock;
    }

    /**
     * Raw type; returns the shared static map itself.
     */
    public static HashMap getTaskMap() {
        return taskMap;
    }

    public static boolean isServiceRunning() {
        return MobService.a();
    }

    public static void checkTaskFileOf(MobServiceController controller, File file, FileCheckCallback fileCheckCallback) {
        controller.checkTaskFile(file, fileCheckCallback);
    }

    public static void notifyTasksFor(MobServiceController controller, int w, int[] args) {
        controller.notifyTasks(w, args);
    }

    public static void resumeTasks(MobServiceController controller) {
        controller.startCachedTasks();
    }

    public static void bindAndStart(MobServiceController controller, Context context, Intent intent, String str) {
        controller.bindService(context, intent, str);
    }

    public static void postTaskOf(MobServiceController controller, String str1, String str2) {
        controller.postTask(str1, str2);
    }

    public static boolean isWhitelistedOf(MobServiceController controller, String key) {
        return controller.isWhitelisted(key);
    }

    public static void persistTasks(MobServiceController controller) {
        controller.saveTasks();
    }

}
