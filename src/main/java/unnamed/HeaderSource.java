package unnamed;

import com.bumptech.glide.load.model.LazyHeaders;

import java.util.Map;

public interface HeaderSource {
  @Deprecated
  public static final HeaderSource EMPTY = new EmptyHeaderSource();

  /**
   * Built from a LazyHeaders builder with no builder calls made.
   */
  public static final HeaderSource DEFAULT = new LazyHeaders.Builder().build();

  Map<String, String> getHeaders();
}
