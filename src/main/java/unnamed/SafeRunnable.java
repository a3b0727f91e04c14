/*
 * Runs the log cleanup for target and passes any Exception it throws to ErrorLogger instead of
 * letting it escape the thread; Errors still propagate.
 */
package unnamed;

public final class SafeRunnable implements Runnable {
    public final LogFileCleaner target;

    public SafeRunnable(LogFileCleaner target) {
        this.target = target;
    }

    @Override
    public final void run() {
        try {
            LogFileCleaner.runCleanup(target);
        } catch (Exception ex) {
            ErrorLogger.logThrowable(ex);
        }
    }
}
