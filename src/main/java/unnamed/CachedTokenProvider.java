/*
 * Caches a federation token and returns it from a synchronized getter. The getter asks the
 * subclass's getCredential for a new token only when none is cached or the cached one expires
 * within five minutes.
 */
package unnamed;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.common.OSSLog;

/**
 * 自动进行token管理的Provider
 */
public abstract class CachedTokenProvider implements CredentialProvider {
    public volatile FederationToken cachedToken;

    /**
     * Expiration is compared in seconds, so server time in milliseconds is divided by 1000 first.
     */
    public synchronized FederationToken getToken() throws ClientException {
        // refresh when the token is missing or expires within five minutes
        if (cachedToken == null || (HttpDateUtils.currentServerTime() / 1000) > cachedToken.getExpiration() - 5 * 60) {
            if (cachedToken != null) {
                OSSLog.logDebug("token expired! current time: " + HttpDateUtils.currentServerTime() / 1000 + " token expired: " + cachedToken.getExpiration());
            }
            cachedToken = getCredential();
        }
        return cachedToken;
    }

    @Override
    public abstract FederationToken getCredential() throws ClientException;
}
