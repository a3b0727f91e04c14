/*
 * Sets the holder's flag back to false each time it is run.
 */
package unnamed;

public class FlagResetRunnable implements Runnable {
    public final FlagHolder holder;

    public FlagResetRunnable(FlagHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        this.holder.setFlag(false);
    }
}
