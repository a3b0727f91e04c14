/*
 * Runnable that hands a captured PracticeInfo to the roll-call component of a
 * LiveInteractPresenter, showing it in the presenter's view when run.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.pojo.PracticeInfo;

/**
 * 练习
 */
public class PracticeInfoRunnable implements Runnable {
    public final LiveInteractPresenter owner;
    public final PracticeInfo practiceInfo;

    public PracticeInfoRunnable(LiveInteractPresenter owner, PracticeInfo practiceInfo) {
        this.owner = owner;
        this.practiceInfo = practiceInfo;
    }

    @Override
    public void run() {
        // The component and view are fetched at run time, not at construction.
        LiveInteractPresenter.getRollCallComponent(owner).showPractice(LiveInteractPresenter.getView(owner), practiceInfo);
    }
}
