/*
 * Runs a BackgroundInitializer's initialization on whatever thread executes it, holding the
 * initializer's lock for the work, then marks it initialized and counts down its latch to release
 * waiters.
 */
package unnamed;

public class BackgroundInitTask implements Runnable {
    public final BackgroundInitializer initializer;

    public BackgroundInitTask(BackgroundInitializer initializer) {
        this.initializer = initializer;
    }

    @Override
    public void run() {
        synchronized (BackgroundInitializer.getLock(initializer)) {
            BackgroundInitializer.initialize(initializer);
        }
        BackgroundInitializer.setInitialized(initializer, true);
        BackgroundInitializer.getLatch(initializer).countDown();
    }
}
