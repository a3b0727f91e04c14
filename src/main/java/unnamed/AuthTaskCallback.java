/*
 * Bridges an auth result to an AuthTask: success calls the static AuthTask.a with the stored task,
 * and failure does nothing.
 */
package unnamed;

import com.alipay.sdk.app.AuthTask;

public class AuthTaskCallback implements AuthHelper.AuthListener {
    public final AuthTask authTask;

    public AuthTaskCallback(AuthTask task) {
        this.authTask = task;
    }

    @Override
    public void onSuccess() {
        AuthTask.a(this.authTask);
    }

    @Override
    public void onFail() {
    }
}
