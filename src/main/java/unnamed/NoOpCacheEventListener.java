package unnamed;

import com.facebook.cache.common.CacheEventListener;

public class NoOpCacheEventListener implements CacheEventListener {

  public static NoOpCacheEventListener instance;

  /**
   * Creates one shared instance on first use; synchronized so concurrent first calls get the same
   * object.
   */
  public static synchronized NoOpCacheEventListener getInstance() {
    if (instance == null) {
      instance = new NoOpCacheEventListener();
    }
    return instance;
  }

  /**
   * Every cache event callback here does nothing.
   */
  @Override
  public void a(CacheEventInfo event) {
  }

  @Override
  public void b(CacheEventInfo event) {
  }

  @Override
  public void c(CacheEventInfo event) {
  }

  @Override
  public void d(CacheEventInfo event) {
  }

  @Override
  public void e(CacheEventInfo event) {
  }

  @Override
  public void f(CacheEventInfo event) {
  }

  @Override
  public void g(CacheEventInfo event) {
  }
}
