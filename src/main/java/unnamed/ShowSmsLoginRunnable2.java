/*
 * Holds login data from the JS bridge and, when run, passes it to the bridge's wActivityV2 to show
 * the SMS login.
 */
package unnamed;

import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.interact.JSInterface;

public class ShowSmsLoginRunnable2 implements Runnable {
    public final JSInterface jsInterface;
    public final JSData.ShowLoginData data;

    public ShowSmsLoginRunnable2(JSInterface jsInterface, JSData.ShowLoginData data) {
        this.jsInterface = jsInterface;
        this.data = data;
    }

    @Override
    public void run() {
        jsInterface.wActivityV2.showSMSLogin(data);
    }
}
