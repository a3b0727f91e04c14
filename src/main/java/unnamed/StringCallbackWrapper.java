package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Hands the body of a response to the string callback, on the network thread. A failed call
 * delivers nothing.
 */
public final class StringCallbackWrapper implements Callback {
    public final HttpUtils.StringCallback callback;

    public StringCallbackWrapper(HttpUtils.StringCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String body = response.body() == null ? null : response.body().string();
        if (callback != null) {
            callback.onResult(body);
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }
}
