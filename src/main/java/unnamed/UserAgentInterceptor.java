package unnamed;

import java.io.IOException;

/**
 * Sets the User-Agent header of every outgoing request to the value ApiManager.getToken returns.
 */
public class UserAgentInterceptor implements HttpInterceptor {
    public final ApiManager apiManager;

    public UserAgentInterceptor(ApiManager apiManager) {
        this.apiManager = apiManager;
    }

    @Override
    public HttpResponse2 intercept(HttpInterceptor.Chain chain) throws IOException {

        HttpRequest2 original = chain.request();

        // Request customization: add request headers
        HttpRequest2.HttpRequestBuilder requestBuilder = original.newBuilder();
        requestBuilder.header("User-Agent", ApiManager.getToken(apiManager));
        // The method and body are carried over from the original request unchanged.
        requestBuilder.method(original.method(), original.body());

        HttpRequest2 request = requestBuilder.build();
        return chain.proceed(request);
    }
}
