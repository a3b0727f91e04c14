/*
 * Adapts a ViewGroup's overlay to VisibilityCallback. The overlay is fetched once in the
 * constructor, and each method forwards a drawable or view add or remove to it.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

public class ViewGroupOverlayHelper implements VisibilityCallback {

  public final ViewGroupOverlay overlay;

  public ViewGroupOverlayHelper(@NonNull final ViewGroup host) {
    overlay = host.getOverlay();
  }

  @Override
  public void addDrawable(@NonNull final Drawable drawable) {
    overlay.add(drawable);
  }

  @Override
  public void removeDrawable(@NonNull final Drawable drawable) {
    overlay.remove(drawable);
  }

  @Override
  public void addView(@NonNull final View view) {
    // A view added to a ViewGroupOverlay is removed from any parent it currently has.
    overlay.add(view);
  }

  @Override
  public void removeView(@NonNull final View view) {
    overlay.remove(view);
  }
}
