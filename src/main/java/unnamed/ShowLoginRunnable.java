/*
 * Defers showing login until this Runnable runs, then calls wActivityV2.showLogin with the data
 * captured at construction. wActivityV2 is read when run executes.
 */
package unnamed;

import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.interact.JSInterface;

public class ShowLoginRunnable implements Runnable {
    public final JSInterface jsInterface;
    public final JSData.ShowLoginData objectSub;

    public ShowLoginRunnable(JSInterface j, JSData.ShowLoginData showLoginData) {
        this.jsInterface = j;
        this.objectSub = showLoginData;
    }

    @Override
    public void run() {
        jsInterface.wActivityV2.showLogin(objectSub);
    }
}
