/*
 * Runnable that dismisses the QuestionnaireView it holds when run, so the dismissal can be posted
 * or delayed.
 */
package unnamed;

public class SyncRunnable implements Runnable {
    public final QuestionnaireView worker;

    public SyncRunnable(QuestionnaireView xp) {
        this.worker = xp;
    }

    @Override
    public void run() {
        worker.dismiss();
    }
}
