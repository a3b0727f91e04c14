/*
 * Runnable that holds a question component and a question and, when run, passes the question to
 * the component's a method, so the call can be posted to another thread.
 */
package unnamed;

import com.bokecc.livemodule.live.qa.LiveQAComponent;
import com.bokecc.sdk.mobile.live.pojo.Question;

public class LiveQaRunnable implements Runnable {
    public final LiveQAComponent component;
    public final Question question;

    public LiveQaRunnable(LiveQAComponent liveQAComponent, Question question) {
        this.component = liveQAComponent;
        this.question = question;
    }

    @Override
    public void run() {
        this.component.a(this.question);
    }
}
