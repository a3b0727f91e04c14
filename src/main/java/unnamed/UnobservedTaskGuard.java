/*
 * Reports a task's error as unobserved when this guard is garbage collected while it still holds
 * the task; clearTask drops the task so that nothing is reported.
 */
package unnamed;

import bolts.UnobservedTaskException;

public class UnobservedTaskGuard {
    public Task2<?> task;

    public UnobservedTaskGuard(Task2<?> task) {
        this.task = task;
    }

    public void clearTask() {
        this.task = null;
    }

    /**
     * No report is made when no global handler is set, and super.finalize runs even if the handler
     * throws.
     */
    @Override
    public void finalize() throws Throwable {
        try {
            if (this.task != null) {
                Task2.UnobservedExceptionHandler unobservedExceptionHandler = Task2.getUnobservedExceptionHandler();
                if (unobservedExceptionHandler != null) {
                    unobservedExceptionHandler.unobservedException(this.task, new UnobservedTaskException(this.task.getError()));
                }
            }
        } finally {
            super.finalize();
        }
    }
}
