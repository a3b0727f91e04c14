/*
 * Contract for loading a T at a Glide Priority, with id, cancel and cleanup hooks.
 */
package unnamed;

import com.bumptech.glide.Priority;

public interface DataFetcher<T> {
  T loadData(Priority priority) throws Exception;

  void cleanup();

  String getId();

  void cancel();
}
