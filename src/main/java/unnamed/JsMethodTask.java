/*
 * Runnable that calls invoke on the JS interface's mJSMethod when run, so that call happens
 * wherever and whenever the task is run.
 */
package unnamed;

import com.norrevex.android.course.interact.JSInterface;

public class JsMethodTask implements Runnable {

    public final JSInterface jsInterface;

    public JsMethodTask(JSInterface jsi) {
        this.jsInterface = jsi;
    }

    @Override
    public void run() {
        jsInterface.mJSMethod.invoke();
    }

}
