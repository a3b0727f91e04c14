/*
 * Wraps one call to the JSInterface's method object in a Runnable.
 */
package unnamed;

import com.norrevex.android.course.interact.JSInterface;

/**
 * Defers jsInterface.mJSMethod.openSystemPage() to whichever thread runs this task.
 */
public class JsInterfaceRunnableG implements Runnable {
    /**
     * mJSMethod is read when run executes, not at construction time, so a null field throws only
     * then.
     */
    public final JSInterface jsInterface;

    public JsInterfaceRunnableG(JSInterface jsInterface) {
        this.jsInterface = jsInterface;
    }

    @Override
    public void run() {
        jsInterface.mJSMethod.openSystemPage();
    }
}
