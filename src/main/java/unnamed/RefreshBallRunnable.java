/*
 * Runnable that calls refreshBallStateV2 on the activity held by its PlayerPreparedListener owner.
 */
package unnamed;

public class RefreshBallRunnable implements Runnable {
    public final PlayerPreparedListener owner;

    public RefreshBallRunnable(PlayerPreparedListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.refreshBallStateV2();
    }
}
