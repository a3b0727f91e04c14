package unnamed;

import com.bumptech.glide.Priority;

public interface bB<T> {
  /**
   * Produces a T for the given Glide Priority. Any exception propagates to the caller.
   */
  T a(Priority priority) throws Exception;

  void a();

  String getId();

  void cancel();
}
