/*
 * Reports the outcome of an alias operation by packing the alias, operation 1 and a result flag
 * into a Bundle and handing it, with the owner and callback, to AuthHandler.deliverResult.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;

public class AuthResultCallback extends BaseCallback2 {
    public final AuthHandler owner;
    public final String alias;
    public final Handler.Callback callback;

    public AuthResultCallback(AuthHandler owner, String alias, Handler.Callback callback) {
        this.owner = owner;
        this.alias = alias;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        // Only success notifies AliasValidator; the error path skips it.
        AliasValidator.onAliasSuccess(alias);
        Bundle data = new Bundle();
        data.putString("alias", alias);
        data.putInt("operation", 1);
        data.putBoolean("result", true);
        AuthHandler.deliverResult(owner, data, callback);
    }

    @Override
    public void onError(int code, Throwable thr) {
        // The base class handles the error first, and the failure Bundle also carries the error
        // code.
        super.onError(code, thr);
        Bundle data = new Bundle();
        data.putString("alias", alias);
        data.putInt("operation", 1);
        data.putInt("errorCode", code);
        data.putBoolean("result", false);
        AuthHandler.deliverResult(owner, data, callback);
    }
}
