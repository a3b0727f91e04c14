package unnamed;

import java.util.Queue;

/**
 * Pool of objects to be reused.
 *
 * @param <T> Any {@link Poolable}
 */

public abstract class ObjectPool<T extends Poolable> {

    public final Queue<T> pool = ThreadUtils2.createQueue(20);

    /**
     * Return the object in to pool.
     * <p/>
     * If the pool already holds 20 objects, the object will not be enqueued.
     *
     * @param o the object to be reused
     */
    public void recycle(T o) {
        if (pool.size() < 20) {
            pool.offer(o);
        }
    }

    public T obtain() {
        T o = pool.poll();
        // An empty pool never blocks; obtain falls back to create().
        return o == null ? create() : o;
    }

    /**
     * Called only when the pool is empty. obtain returns its result unchanged.
     */
    public abstract T create();
}
