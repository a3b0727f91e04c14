/*
 * Runnable that performs a GET retrieve of the stored url through HttpUtil and ignores the result.
 * Every exception is caught and dropped, so the running thread carries on.
 */
package unnamed;

import com.bokecc.sdk.mobile.util.HttpUtil;

public final class UrlRetrieveTask implements Runnable {
    public final String url;

    public UrlRetrieveTask(String url) {
        this.url = url;
    }

    @Override
    public void run() {
        try {
            HttpUtil.retrieve(this.url, 5000, null, HttpUtil.HttpMethod.GET, false);
        } catch (Exception e) {
        }
    }
}
