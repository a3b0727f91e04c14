package unnamed;

import rx.Observable;

/**
 * One call to a backend endpoint, not yet started: the Retrofit call and the host and path it was
 * made for. Its subscribers run the call off the main thread and hand the reply to the callbacks
 * under the path.
 */
public class ApiRequest {
    public Observable observable;
    public String url;
    public String path;
    public String tag;
    public String params;

    public static ApiRequest create(Observable<?> observable, String baseUrl, String path) {
        ApiRequest request = new ApiRequest();
        request.observable = observable;
        request.url = baseUrl + path;
        request.path = path;
        request.tag = path;
        request.params = path;
        return request;
    }
}
