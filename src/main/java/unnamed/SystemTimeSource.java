/*
 * Clock reporting wall-clock milliseconds since the epoch, shared through one eagerly created
 * instance.
 */
package unnamed;

import com.facebook.common.time.Clock;

public class SystemTimeSource implements Clock {
  public static final SystemTimeSource INSTANCE = new SystemTimeSource();

  public static SystemTimeSource getInstance() {
    return INSTANCE;
  }

  @Override
  public long now() {
    return System.currentTimeMillis();
  }
}
