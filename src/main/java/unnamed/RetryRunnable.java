/*
 * One countdown tick for the owner's PrizePopupView host: hides the prize once the countdown is
 * zero or below, otherwise decrements it.
 */
package unnamed;

public class RetryRunnable implements Runnable{
    public final PollingTimerTask owner;

    public RetryRunnable(PollingTimerTask owner){
        this.owner = owner;
    }

    @Override
    public void run() {
        if (PrizePopupView.getCountdown(owner.host) <= 0) {
            owner.host.hidePrize();
        } else {
            PrizePopupView.decrementCountdown(owner.host);
        }
    }
}
