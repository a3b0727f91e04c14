/*
 * Listener that takes its first argument's string form as a name and, if it is non-empty, sets it
 * on the object returned by DWLive.w for the held live instance.
 */
package unnamed;

import android.text.TextUtils;

import com.bokecc.sdk.mobile.live.DWLive;

public class LiveNameListener implements Py.a {
    public final DWLive live;

    public LiveNameListener(DWLive dWLive) {
        this.live = dWLive;
    }

    @Override
    public void call(Object... args) {
        String name = args[0].toString();
        if (!TextUtils.isEmpty(name)) {
            DWLive.w(this.live).setName(name);
        }
    }
}
