package unnamed;

import java.util.Map;

public interface HeaderSource {
  @Deprecated
  public static final HeaderSource EMPTY = new EmptyHeaderSource();

  /**
   * Built from a StaticHeaderSource builder with no builder calls made.
   */
  public static final HeaderSource DEFAULT = new StaticHeaderSource.Builder().build();

  Map<String, String> getHeaders();
}
