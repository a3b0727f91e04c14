/*
 * Cache event listener whose callbacks all do nothing, shared through a lazily created singleton.
 * getInstance is synchronized, so concurrent first calls still produce a single instance.
 */
package unnamed;

import com.facebook.cache.common.CacheEvent;
import com.facebook.cache.common.CacheEventListener;

public class NoOpCacheEventListener implements CacheEventListener {

  public static NoOpCacheEventListener instance;

  public static synchronized NoOpCacheEventListener getInstance() {
    if (instance == null) {
      instance = new NoOpCacheEventListener();
    }
    return instance;
  }

  @Override
  public void onHit(CacheEvent event) {
  }

  @Override
  public void onMiss(CacheEvent event) {
  }

  @Override
  public void onWriteAttempt(CacheEvent event) {
  }

  @Override
  public void onWriteSuccess(CacheEvent event) {
  }

  @Override
  public void onReadException(CacheEvent event) {
  }

  @Override
  public void onWriteException(CacheEvent event) {
  }

  @Override
  public void onEviction(CacheEvent event) {
  }

  @Override
  public void onCleared() {
  }
}
