/*
 * When run, makes the holder's view clickable again. The view is read from the holder at run time,
 * not at construction.
 */
package unnamed;

public class ClickableResetRunnable implements Runnable {
    public final CycleLiveCoverClickListener holder;

    public ClickableResetRunnable(CycleLiveCoverClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.view.setClickable(true);
    }
}
