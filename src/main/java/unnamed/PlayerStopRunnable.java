/*
 * Runnable that stops the LotteryComponent's player only when getPlayer returns one and that
 * player is playing; a missing or idle player is left alone.
 */
package unnamed;

public class PlayerStopRunnable implements Runnable {
    public final LotteryComponent host;

    public PlayerStopRunnable(LotteryComponent host) {
        this.host = host;
    }

    @Override
    public void run() {
        if (LotteryComponent.getPlayer(host) != null && LotteryComponent.getPlayer(this.host).isPlaying()) {
            LotteryComponent.getPlayer(host).stop();
        }
    }
}
