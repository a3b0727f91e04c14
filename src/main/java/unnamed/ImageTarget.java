/*
 * Target for an image load: the loader asks for a size through getSize, reports the start with a
 * placeholder, then delivers the resource or a failure with an error drawable, and onLoadCleared
 * ends it; the driving request is stored and read back through setRequest and getRequest.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SizeReadyCallback;

public interface ImageTarget<R> extends LifecycleListener {
    void onLoadStarted(Drawable placeholder);

    void getSize(SizeReadyCallback cb);

    void onResourceReady(R resource, GlideAnimation<? super R> transition);

    void onLoadFailed(Exception e, Drawable errorDrawable);

    void onLoadCleared(Drawable placeholder);

    Request getRequest();

    void setRequest(Request request);
}
