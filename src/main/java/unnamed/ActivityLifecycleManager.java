/*
 * Fans activity lifecycle events out to a set of registered listeners. A single shared instance is
 * made on the first getInstance call. Its constructor hooks into the platform either through
 * Application lifecycle callbacks on API 14 and up, or by swapping the activity thread's
 * instrumentation for a wrapper by reflection. The static dispatch* helpers and the notify*
 * methods wrap each event in a ListenerAction and pass it to dispatch. dispatch copies the
 * listener set under its lock and applies the action to each listener. Failures while hooking or
 * dispatching are logged rather than thrown.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import java.util.HashSet;

public class ActivityLifecycleManager {

    /**
     * Set once, by getInstance; the Context passed to later calls is ignored.
     */
    public static ActivityLifecycleManager instance;
    /**
     * Guarded by its own monitor in addListener and dispatch; as a HashSet it keeps one entry for
     * a listener added twice, and delivery order is unspecified.
     */
    public HashSet<ActivityLifecycleListener> listeners;

    public interface ActivityLifecycleListener {
        void onActivityCreated(Activity activity, Bundle savedInstanceState);

        void onActivityStarted(Activity activity);

        void onActivitySaveInstanceState(Activity activity, Bundle outState);

        void onActivityResumed(Activity activity);

        void onActivityPaused(Activity activity);

        void onActivityStopped(Activity activity);

        void onActivityDestroyed(Activity activity);

    }

    public ActivityLifecycleManager(Context context) {
        this.listeners = new HashSet<>();
        // ICE_CREAM_SANDWICH is API 14, the first level with
        // Application.registerActivityLifecycleCallbacks; older devices take the reflection route.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            registerCallbacks(context);
        } else {
            installInstrumentation(context);
        }
    }

    /**
     * Synchronized on the class so two threads racing on first use cannot each build a manager and
     * register hooks twice.
     */
    public static synchronized ActivityLifecycleManager getInstance(Context context) {
        if (instance == null) {
            instance = new ActivityLifecycleManager(context);
        }
        return instance;
    }

    public void addListener(ActivityLifecycleListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    // Below API 14 the activity thread's instrumentation is swapped for a wrapper via reflection
    public final void installInstrumentation(Context context) {
        try {
            ActivityThreadCompat.init(context);
            Object mainThread = ActivityThreadCompat.getActivityThread();
            // The current instrumentation is read first and handed, with this manager, to the
            // wrapper's constructor; the wrapper is then written back into the same field.
            Object original = ReflectionHelper.getFieldValue(mainThread, "mInstrumentation");
            InstrumentationWrapper wrapper = new InstrumentationWrapper(this, original);
            ReflectionHelper.setFieldValue(mainThread, "mInstrumentation", wrapper);
        } catch (Throwable t) {
            // Any failure, such as the field not being found, is logged and the manager stays
            // unhooked.
            LogCore.getInstance().logThrowable(t);
        }
    }

    public final void registerCallbacks(Context context) {
        try {
            // The cast assumes the application context is an Application; a ClassCastException
            // lands in the catch and is only logged.
            Application application = (Application) context.getApplicationContext();
            application.registerActivityLifecycleCallbacks(new LifecycleCallbackAdapter(this));
        } catch (Throwable t) {
            LogCore.getInstance().logThrowable(t);
        }

    }

    public final void dispatch(ListenerAction action) {
        try {
            ActivityLifecycleListener[] array;
            synchronized (listeners) {
                // Copying under the lock lets listeners run without holding it, so a listener may
                // call addListener during dispatch without a ConcurrentModificationException; the
                // new listener gets events from the next one on.
                array = listeners.toArray(new ActivityLifecycleListener[listeners.size()]);
            }
            for (ActivityLifecycleListener listener : array) {
                // Null entries are skipped; the HashSet accepts one null through addListener.
                if (listener != null) {
                    action.apply(listener);
                }
            }
        } catch (Throwable t) {
            // The try wraps the whole loop, so one listener throwing stops delivery of that event
            // to the listeners after it.
            LogCore.getInstance().logThrowable(t);
        }
    }

    /**
     * Each notify* method packs its arguments into an action object for dispatch, whose apply then
     * runs once per listener.
     */
    public final void notifyCreated(Activity activity, Bundle savedInstanceState) {
        dispatch(new ActivityCreateAction(this, activity, savedInstanceState));
    }

    public final void notifyStarted(Activity activity) {
        dispatch(new ActivityStartAction(this, activity));
    }

    public final void notifySaveInstanceState(Activity activity, Bundle outState) {
        dispatch(new ActivitySaveStateAction(this, activity, outState));
    }

    public final void notifyResumed(Activity activity) {
        dispatch(new ActivityActionCallback(this, activity));
    }

    public final void notifyPaused(Activity activity) {
        dispatch(new ActivityAttacher(this, activity));
    }

    public final void notifyStopped(Activity activity) {
        dispatch(new ActivityStopAction(this, activity));
    }

    public final void notifyDestroyed(Activity activity) {
        dispatch(new ActivityDestroyAction(this, activity));
    }

    /**
     * The unit of work that dispatch applies to each listener in its copy.
     */
    interface ListenerAction {
        void apply(ActivityLifecycleListener listener);
    }

    /**
     * These static forwarders only call the matching notify* method; a null manager throws
     * NullPointerException.
     */
    public static void dispatchActivityCreated(ActivityLifecycleManager manager, Activity activity, Bundle savedInstanceState) {
        manager.notifyCreated(activity, savedInstanceState);
    }

    public static void dispatchActivityStarted(ActivityLifecycleManager manager, Activity activity) {
        manager.notifyStarted(activity);
    }

    public static void dispatchActivitySaveInstanceState(ActivityLifecycleManager manager, Activity activity, Bundle outState) {
        manager.notifySaveInstanceState(activity, outState);
    }

    public static void dispatchActivityResumed(ActivityLifecycleManager manager, Activity activity) {
        manager.notifyResumed(activity);
    }

    public static void dispatchActivityPaused(ActivityLifecycleManager manager, Activity activity) {
        manager.notifyPaused(activity);
    }

    public static void dispatchActivityStopped(ActivityLifecycleManager manager, Activity activity) {
        manager.notifyStopped(activity);
    }

    public static void dispatchActivityDestroyed(ActivityLifecycleManager manager, Activity activity) {
        manager.notifyDestroyed(activity);
    }
}
