/*
 * Runnable that holds share bonus data and, when run, passes it to shareBonus on the JS
 * interface's mJSMethod.
 */
package unnamed;

import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.interact.JSInterface;

public class ShareBonusTask implements Runnable {
    public final JSInterface jsInterface;
    public final JSData.ShareBonusData bonusData;

    public ShareBonusTask(JSInterface jsInterface, JSData.ShareBonusData bonusData) {
        this.jsInterface = jsInterface;
        this.bonusData = bonusData;
    }

    @Override
    public void run() {
        jsInterface.mJSMethod.shareBonus(bonusData);
    }
}
