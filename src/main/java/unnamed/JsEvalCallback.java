/*
 * Receives the result of evaluating hideCanvasMark() in a web view and writes it to the debug log,
 * swallowing any exception raised by logging.
 */
package unnamed;

import android.webkit.ValueCallback;

import com.norrevex.android.course.ui.ClockCourseActivity;

public class JsEvalCallback implements ValueCallback<String> {
    public final ClockCourseActivity activity;

    public JsEvalCallback(ClockCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveValue(String value) {
        try {
            Logger2.debug("javascript:hideCanvasMark() " + value);
        } catch (Exception e) {
        }
    }
}
