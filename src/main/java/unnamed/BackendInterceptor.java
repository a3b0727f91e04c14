package unnamed;

import java.io.IOException;
import java.net.URL;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The setting that points the app at another server (the system property "norrevex.backend", e.g.
 * http://127.0.0.1:8080): https://HOST/PATH?QUERY is sent as BACKEND/HOST/PATH?QUERY.
 */
public class BackendInterceptor implements Interceptor {
    public final String backend;

    public BackendInterceptor(String backend) {
        this.backend = backend;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        String query = url.encodedQuery() == null ? "" : "?" + url.encodedQuery();
        HttpUrl target = HttpUrl.get(backend + "/" + url.host() + url.encodedPath() + query);
        return chain.proceed(request.newBuilder().url(target).build());
    }

    /** The address to fetch https://HOST/PATH?QUERY from: BACKEND/HOST/PATH?QUERY where the setting names a server. */
    public static String url(String url) throws IOException {
        String backend = System.getProperty("norrevex.backend");
        return backend == null ? url : backend + "/" + new URL(url).getHost() + new URL(url).getFile();
    }
}
