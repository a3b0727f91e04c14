/*
 * Runnable that passes SaveImgData to saveImg on the JSInterface's cActivity when run, so the save
 * can be posted to a chosen thread.
 */
package unnamed;

import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.interact.JSInterface;

public class SaveImageTask3 implements Runnable {
    public final JSInterface jsInterface;
    public final JSData.SaveImgData data;

    public SaveImageTask3(JSInterface jsInterface, JSData.SaveImgData data) {
        this.jsInterface = jsInterface;
        this.data = data;
    }

    @Override
    public void run() {
        this.jsInterface.cActivity.saveImg(this.data);
    }
}
