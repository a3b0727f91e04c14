/*
 * Wraps one call to the JSInterface's method object in a Runnable.
 */
package unnamed;

import com.norrevex.android.course.interact.JSInterface;

/**
 * Defers jsInterface.mJSMethod.showToolbar() to whichever thread runs this task.
 */
public class JsInterfaceRunnableL implements Runnable {
    /**
     * mJSMethod is read when run executes, not at construction time, so a null field throws only
     * then.
     */
    public final JSInterface jsInterface;

    public JsInterfaceRunnableL(JSInterface jsInterface) {
        this.jsInterface = jsInterface;
    }

    @Override
    public void run() {
        jsInterface.mJSMethod.showToolbar();
    }
}
