package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Asks every server for JSON, the only reply the app's converters read.
 */
public class HeaderInterceptor implements Interceptor {
    public final ApiManager manager;

    public HeaderInterceptor(ApiManager manager) {
        this.manager = manager;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build());
    }
}
