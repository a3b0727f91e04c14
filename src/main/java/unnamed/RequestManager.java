/*
 * Ties image requests to a Glide Lifecycle and builds them by model type. The constructor
 * registers this manager and a connectivity monitor with the lifecycle, so onStart, onStop and
 * onDestroy resume, pause and clear the shared RequestTracker. Each builder resolves stream and
 * file-descriptor ModelLoaders for the model class through ImageLoader2, then creates a request
 * that shares this manager's context, engine, tracker and lifecycle. Each request passes through
 * TargetTracker, so an optional RequestListener sees it. pauseRequests and resumeRequests must run
 * on the main thread.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.manager.ConnectivityMonitor;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.util.Util;

public class RequestManager implements LifecycleListener {
    public final Context context;
    public final Lifecycle lifecycle;
    public final RequestManagerTreeNode treeNode;
    public final RequestTracker requestTracker;
    public final TargetTracker targetTracker;
    public final ImageLoader2 engine;
    /**
     * Null by default; when it is set, TargetTracker reports each request made by buildRequest or
     * ModelBuilder.into to it.
     */
    public RequestManager.RequestListener listener;

    public RequestManager(Context context, final Lifecycle lifecycle, RequestManagerTreeNode requestManagerTreeNode) {
        this(context, lifecycle, requestManagerTreeNode, new RequestTracker(), new ConnectivityMonitorFactory());
    }

    public RequestManager(Context context, Lifecycle lifecycle, RequestManagerTreeNode treeNode, RequestTracker requestTracker, ConnectivityMonitorFactory factory) {
        // Only the application context is kept, so the manager does not hold a short-lived context
        // such as an activity.
        this.context = context.getApplicationContext();
        this.lifecycle = lifecycle;
        this.treeNode = treeNode;
        this.requestTracker = requestTracker;
        this.engine = ImageLoader2.getInstance(context);
        this.targetTracker = new TargetTracker();
        // The monitor's listener works on the same RequestTracker that the lifecycle callbacks
        // drive.
        ConnectivityMonitor connectivityMonitor = factory.createMonitor(context, new RequestManager.RequestManagerConnectivityListener(requestTracker));
        // addListener is called directly only on the main thread; from a background thread, a
        // LifecycleAttachTask carrying this manager and the lifecycle is posted to the main looper
        // instead.
        if (Util.isOnBackgroundThread()) {
            (new Handler(Looper.getMainLooper())).post(new LifecycleAttachTask(this, lifecycle));
        } else {
            lifecycle.addListener(this);
        }

        // The monitor is registered at once on any thread, so it can be attached before this
        // manager is.
        lifecycle.addListener(connectivityMonitor);
    }

    @Override
    public void onDestroy() {
        this.requestTracker.clearRequests();
    }

    @Override
    public void onStart() {
        this.resumeRequests();
    }

    @Override
    public void onStop() {
        this.pauseRequests();
    }

    /**
     * A raw-typed alias of toClass, which ModelBuilder uses to record the model's class.
     */
    public static Class classOf(Object object) {
        return toClass(object);
    }

    public static <T> Class<T> toClass(T model) {
        // Returns the runtime class, so a null model gives a null class; for example, load(null)
        // reaches buildRequest with null.
        return model != null ? (Class<T>) model.getClass() : null;
    }

    /**
     * The request type follows the model's runtime class, so a String model builds a String
     * request; the model is set on the request before it is returned.
     */
    public <T> StreamModelRequest<T> load(T model) {
        Class resourceClass = toClass(model);
        ImageRequest3<T> request = this.buildRequest(resourceClass);
        request.load(model);
        return (StreamModelRequest) request;
    }

    public StreamModelRequest<String> loadString(String string) {
        ImageRequest3 request = this.asString();
        request.load(string);
        return (StreamModelRequest) request;
    }

    /**
     * Integer models go through loadResource, so they carry this context's AppSignature, unlike
     * loadString.
     */
    public StreamModelRequest<Integer> loadInteger(Integer integer) {
        ImageRequest3 request = this.loadResource();
        request.load(integer);
        return (StreamModelRequest) request;
    }

    public StreamModelRequest<Integer> loadResource() {
        ImageRequest3 request = this.buildRequest(Integer.class);
        request.signature(AppSignature.obtain(this.context));
        return (StreamModelRequest) request;
    }

    public StreamModelRequest<String> asString() {
        return this.buildRequest(String.class);
    }

    public <A, T> RequestManager.LoadBuilder<A, T> buildLoader(ModelLoader<A, T> modelLoader, Class<T> resourceClass) {
        return new RequestManager.LoadBuilder<>(modelLoader, resourceClass);
    }

    public final <T> StreamModelRequest<T> buildRequest(Class<T> resourceClass) {
        ModelLoader streamModelLoader = ImageLoader2.buildStreamLoader(resourceClass, this.context);
        ModelLoader fileDescriptorModelLoader = ImageLoader2.buildFileDescriptorLoader(resourceClass, this.context);
        // Throws only when a non-null class has neither loader; a null class skips the check and
        // builds a request with whatever loaders were returned.
        if (resourceClass != null && streamModelLoader == null && fileDescriptorModelLoader == null) {
            throw new IllegalArgumentException("Unknown type " + resourceClass + ". You must provide a Model of a type for which there is a registered ModelLoader, if you are using a custom model, you must first call Glide#register with a ModelLoaderFactory for your custom model class");
        } else {
            TargetTracker tracker = this.targetTracker;
            StreamModelRequest<T> request = new StreamModelRequest(resourceClass, streamModelLoader, fileDescriptorModelLoader, this.context, this.engine, this.requestTracker, this.lifecycle, tracker);
            // The listener sees the request before the caller configures it.
            tracker.track(request);
            return request;
        }
    }

    public void trimMemory(int level) {
        this.engine.trimMemory(level);
    }

    public void clearMemory() {
        this.engine.clearMemory();
    }

    public void pauseRequests() {
        // Util.assertMainThread throws when called off the main thread, so the lifecycle must call
        // these methods on it.
        Util.assertMainThread();
        this.requestTracker.pauseRequests();
    }

    public void resumeRequests() {
        Util.assertMainThread();
        this.requestTracker.resumeRequests();
    }


    public interface RequestListener {
        <T> void onRequestCreated(BaseRequestBuilder<T, ?, ?, ?> api);
    }

    /**
     * Builds requests with a caller-supplied ModelLoader instead of a registered one: buildLoader
     * fixes the loader and resource class, model fixes the model, and into fixes the transcode
     * class and creates the request.
     */
    public final class LoadBuilder<A, T> {
        public final Class<T> resourceClass;
        public final ModelLoader<A, T> modelLoader;

        public LoadBuilder(ModelLoader<A, T> modelLoader, Class<T> resourceClass) {
            this.modelLoader = modelLoader;
            this.resourceClass = resourceClass;
        }

        public LoadBuilder<A, T>.ModelBuilder model(A model) {
            return new LoadBuilder.ModelBuilder(model);
        }

        public final class ModelBuilder {
            public final A model;
            public final Class<A> modelClass;
            /**
             * Final and true, so into always calls load with the stored model.
             */
            public final boolean fromCache = true;

            public ModelBuilder(A model) {
                this.model = model;
                // A null model gives a null modelClass.
                this.modelClass = RequestManager.classOf(model);
            }

            public <Z> TranscodeRequestBuilder<A, T, Z> into(Class<Z> transcodeClass) {
                TargetTracker tracker = RequestManager.this.targetTracker;
                TranscodeRequestBuilder request = new TranscodeRequestBuilder(RequestManager.this.context, RequestManager.this.engine, this.modelClass, LoadBuilder.this.modelLoader, LoadBuilder.this.resourceClass, transcodeClass, RequestManager.this.requestTracker, RequestManager.this.lifecycle, RequestManager.this.targetTracker);
                tracker.track(request);
                if (this.fromCache) {
                    request.load(this.model);
                }
                return request;
            }
        }
    }

    /**
     * track returns its argument unchanged; its only effect is to notify the listener when one is
     * set.
     */
    class TargetTracker {
        public TargetTracker() {
        }

        public <A, X extends BaseRequestBuilder<A, ?, ?, ?>> X track(X request) {
            if (RequestManager.this.listener != null) {
                RequestManager.this.listener.onRequestCreated(request);
            }

            return request;
        }
    }

    private static class RequestManagerConnectivityListener implements ConnectivityMonitor.ConnectivityListener {
        public final RequestTracker requestTracker;

        public RequestManagerConnectivityListener(RequestTracker requestTracker) {
            this.requestTracker = requestTracker;
        }

        @Override
        public void onConnectivityChanged(boolean isConnected) {
            // Only a change to connected reaches the tracker, which then gets pauseAllRequests;
            // losing connectivity does nothing.
            if (isConnected) {
                this.requestTracker.pauseAllRequests();
            }

        }
    }
}
