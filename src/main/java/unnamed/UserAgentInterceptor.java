package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends the app's user agent (ApiManager's token, set at start) with every request.
 */
public class UserAgentInterceptor implements Interceptor {
    public final ApiManager manager;

    public UserAgentInterceptor(ApiManager manager) {
        this.manager = manager;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        String userAgent = ApiManager.getToken(manager);
        if (userAgent == null) {
            return chain.proceed(chain.request());
        }
        return chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build());
    }
}
