package unnamed;

import android.view.View;

/**
 * Reads and writes a view's translationY, through the animator proxy when it is needed.
 */
public final class ViewTranslationCompat {
  public static float getTranslationY(View view) {
    // AnimatorCompat.useCompat decides whether to go through the animator proxy or the view's own
    // accessor. The getter and setter must take the same path so they read and write the same
    // value.
    return AnimatorCompat.useCompat ? AnimatorCompat.animate(view).getTranslationY() : NativeImpl.getTranslationY(view);
  }

  public static void setTranslationY(View view, float value) {

    if (AnimatorCompat.useCompat) {
      AnimatorCompat.animate(view).setTranslationY(value);
    } else {
      NativeImpl.setTranslationY(view, value);
    }
  }

  /**
   * Calls the view's own translation accessors.
   */
  private static final class NativeImpl {
    public static float getTranslationY(View view) {
      return view.getTranslationY();
    }

    public static void setTranslationY(View view, float value) {
      view.setTranslationY(value);
    }
  }
}
