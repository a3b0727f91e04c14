/*
 * OkHttp callback that reports a response's Content-Length header as an int to an optional
 * IntCallback, without reading the body.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class ContentLengthCallback implements Callback {
    public final HttpUtils.IntCallback callback;

    public ContentLengthCallback(HttpUtils.IntCallback intCallback) {
        this.callback = intCallback;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String contentLength = response.header("Content-Length");
        // Closed straight after the header is read, since only the header is needed and closing
        // frees the connection.
        response.close();
        int length = 0;
        try {
            // A missing header (null makes valueOf throw), a non-numeric one, or one past the int
            // range leaves length at 0. For example, a header of 2048 reports 2048.
            length = Integer.valueOf(contentLength).intValue();
        } catch (Exception e) {
        }
        if (this.callback != null) {
            this.callback.onResult(length);
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }
}
