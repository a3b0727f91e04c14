/*
 * Runnable that captures a URLManager, URL, room id, token and callback and passes all of them to
 * the static URLManager.a when run, on whichever thread runs it.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.replay.net.URLManager;
import com.bokecc.sdk.mobile.live.replay.net.UrlCallback;

public class UrlRequestTask implements Runnable {
    public final UrlCallback callback;
    public final URLManager manager;
    public final String roomId;
    public final String token;
    public final String url;

    public UrlRequestTask(URLManager uRLManager, String str, String str2, String str3, UrlCallback urlCallback) {
        this.manager = uRLManager;
        this.url = str;
        this.roomId = str2;
        this.token = str3;
        this.callback = urlCallback;
    }

    @Override
    public void run() {
        URLManager.a(
                this.manager, this.url, this.roomId, this.token, this.callback);
    }
}
