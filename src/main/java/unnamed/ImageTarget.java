package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Receives the load lifecycle callbacks and holds the request driving them.
 */
public interface ImageTarget<R> extends LifecycleListener {
    void onLoadStarted(Drawable placeholder);

    void getSize(SizeReadyCallback cb);

    void onResourceReady(R resource, LoadRequest<? super R> transition);

    void onLoadFailed(Exception e, Drawable errorDrawable);

    void onLoadCleared(Drawable placeholder);

    Request getRequest();

    void setRequest(Request request);
}
