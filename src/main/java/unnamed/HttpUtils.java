/*
 * Shared OkHttp helpers: one static client, built once with 10-second connect, read and write
 * timeouts, serves asynchronous GET and HEAD requests whose results reach small callback
 * interfaces through wrapper classes, plus a blocking download that streams a response body to
 * disk with progress reports. The Safely variants wrap request setup in a catch-all, so exceptions
 * thrown before enqueueing are swallowed and no callback fires. downloadFile2 uses execute, so it
 * blocks the calling thread until the whole file is written.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpUtils {
    public static OkHttpClient httpClient;

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(10L, TimeUnit.SECONDS);
        builder.readTimeout(10L, TimeUnit.SECONDS);
        builder.writeTimeout(10L, TimeUnit.SECONDS);
        // When the norrevex.backend system property is set, every request from this client passes
        // through a BackendInterceptor built from its value; otherwise no interceptor is added.
        String backend = System.getProperty("norrevex.backend");
        if (backend != null) {
            builder.addInterceptor(new BackendInterceptor(backend));
        }
        httpClient = builder.build();
    }

    public interface IntCallback {
        void onResult(int result);
    }

    public interface StringCallback {
        void onResult(String result);
    }

    public interface DownloadListener2 {
        void onProgress(int percent);

        void onFail();

        void onSuccess();
    }

    /**
     * Plain GET with no extra headers; OkHttp delivers the response asynchronously on its own
     * background thread through StringCallbackWrapper.
     */
    public static void getStringSimple(String url, StringCallback callback) {
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.get();
        Request request = builder.build();
        httpClient.newCall(request).enqueue(new StringCallbackWrapper(callback));
    }

    public static void getString(String url, String header, String value, StringCallback callback) {
        Request.Builder builder = new Request.Builder();
        // The header is added only when both its name and value are non-empty according to
        // CommonUtils.isEmpty.
        if (!CommonUtils.isEmpty(header) && !CommonUtils.isEmpty(value))
            builder.header(header, value);
        builder.url(url);
        builder.get();
        Request request = builder.build();
        httpClient.newCall(request).enqueue(new SimpleStringCallback(callback));
    }

    /**
     * Exceptions from building or enqueueing the request, such as an invalid URL rejected by the
     * builder, are ignored and the callback is never invoked.
     */
    public static void getStringSafely(final String url, final String header, final String value, final StringCallback callback) {
        try {
            getString(url, header, value, callback);
        } catch (Exception ignore) {
        }
    }

    public static void getInt(String url, IntCallback callback) {
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        // HEAD fetches headers only, so no body is downloaded; ContentLengthCallback turns the
        // response into the int result.
        builder.head();
        Request request = builder.build();
        httpClient.newCall(request).enqueue(new ContentLengthCallback(callback));
    }

    public static void getIntSafely(final String url, final IntCallback callback) {
        try {
            getInt(url, callback);
        } catch (Exception ignore) {
        }
    }

    /**
     * A non-2xx status closes the response and becomes an IOException, which, like a network
     * failure, is logged and reported once through onFail.
     */
    public static void downloadFile2(String url, File targetFile, DownloadListener2 downloadListener) {
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        Request request = builder.build();
        try {
            Response response = httpClient.newCall(request).execute();
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("HTTP " + response.code());
            }
            saveFile2(response, targetFile, downloadListener);
        } catch (IOException e) {
            Logger2.error("downloadFile() e=" + e.getMessage());
            if (downloadListener != null) {
                downloadListener.onFail();
            }
        }
    }

    /**
     * Copies the body into targetFile in 2 KB chunks, overwriting earlier content, and reports a
     * percentage after each chunk. Failures inside the copy are logged and reported through onFail
     * instead of being rethrown; only a failing close in the finally block reaches the caller as
     * an IOException.
     */
    public static void saveFile2(Response response, File targetFile, DownloadListener2 listener) throws IOException {
        InputStream in = null;
        FileOutputStream fos = null;
        try {
            in = response.body().byteStream();
            long total = response.body().contentLength();
            long sum = 0;
            int len;
            byte[] buf = new byte[2 * 1024];
            if (!targetFile.exists()) {
                targetFile.createNewFile();
            }
            fos = new FileOutputStream(targetFile);
            while ((len = in.read(buf)) != -1) {
                sum += len;
                fos.write(buf, 0, len);
                // Progress is skipped when OkHttp reports an unknown length (-1) or zero, which
                // also avoids dividing by zero. Example: 5,120 of 10,240 bytes gives
                // 5,120*100/10,240 = 50; doing the arithmetic in long keeps large files from
                // overflowing before the int cast.
                if (listener != null && total > 0) {
                    listener.onProgress((int) (sum * 100 / total));
                }
            }
            fos.flush();
            if (listener != null) {
                listener.onSuccess();
            }
        } catch (Exception e) {
            Logger2.error("saveFile() e=" + e.getMessage());
            if (listener != null) {
                listener.onFail();
            }
        } finally {
            if (in != null) {
                in.close();
            }
            if (fos != null) {
                fos.close();
            }
        }
    }

}
