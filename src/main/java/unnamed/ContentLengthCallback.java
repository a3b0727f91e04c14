package unnamed;

import java.io.IOException;

public final class ContentLengthCallback implements OkCallback {
    public final DownloadUtils.IntCallback callback;

    public ContentLengthCallback(DownloadUtils.IntCallback intCallback) {
        this.callback = intCallback;
    }

    @Override
    public void onResponse(OkCall call, HttpResponse2 response) throws IOException {
        String contentLength = response.header("Content-Length");
        int length = 0;
        try {
            length = Integer.valueOf(contentLength).intValue();
        } catch (Exception e) {
        }
        if (this.callback != null) {
            this.callback.onResult(length);
        }
    }

    @Override
    public void onFailure(OkCall call, IOException e) {
    }
}
