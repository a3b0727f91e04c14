/*
 * On every timer tick, obtains a pooled Message with what set to 1 and sends it to the
 * LiveGoodsSheet's handler, moving the work onto that handler's thread.
 */
package unnamed;

import android.os.Message;

import java.util.TimerTask;

public class HandlerTickTask extends TimerTask {
    public final LiveGoodsSheet owner;

    public HandlerTickTask(LiveGoodsSheet owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        Message message = Message.obtain();
        message.what = 1;
        LiveGoodsSheet.getHandler(owner).sendMessage(message);
    }
}
