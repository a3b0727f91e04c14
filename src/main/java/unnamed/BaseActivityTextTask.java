/*
 * Runnable that holds a BaseActivity and a string so that BaseActivity.a can be applied to both
 * later, on whichever thread runs it.
 */
package unnamed;

import com.bokecc.dwlivedemo.base.BaseActivity;

public class BaseActivityTextTask implements Runnable {
    public final BaseActivity activity;
    public final String text;

    public BaseActivityTextTask(BaseActivity activity, String s) {
        this.activity = activity;
        this.text = s;
    }

    public void run() {
        BaseActivity.a(this.activity, this.text);
    }
}
