/*
 * Handles requests to a local HTTP proxy. Each request whose URI contains "url" resets the handler
 * and parses an optional Range start, then opens a RemoteDataSource at that offset and wraps it in
 * a CachedStream. It answers 200 or 206 with the stream's headers and an entity built by
 * StreamContentProducer. writeStream reopens the source at the stream's current position and
 * retries after three seconds on failure. The closed flag, outputStream and retryCount are shared
 * between handle, writeStream and closeOutput, and closeOutput setting closed makes a failing
 * write stop instead of retrying.
 */
package unnamed;

import android.util.Log;

import com.bokecc.sdk.mobile.util.HttpUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.apache.http.Header;
import org.apache.http.HttpException;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.entity.EntityTemplate;
import org.apache.http.entity.StringEntity;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.HttpRequestHandler;

/**
 * 本地代理服务器的请求处理handler，处理新请求前会关闭之前的输出流。
 * 此处主要关注writeStream和closeOutput方法
 */
public class StreamRangeHandler implements HttpRequestHandler {
    /**
     * Byte offset where reading starts; writeStream moves it to the stream's current position
     * before each attempt.
     */
    public long rangeStart;
    public OutputStream outputStream;
    public Map<String, String> params;
    public HttpRequest request;
    public int retryCount;
    public int maxRetries = -1; // -1:重试无限次

    public CachedStream stream;
    public HttpResponse response;

    public boolean closed = false; // 是否关闭

    /**
     * Static accessors let other classes read closed and stream and start writeStream.
     */
    public static boolean isClosed(StreamRangeHandler handler) {
        return handler.closed;
    }

    public static CachedStream getStream(StreamRangeHandler handler) {
        return handler.stream;
    }

    public static void startWrite(StreamRangeHandler handler) {
        handler.writeStream();
    }

    public void setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    /**
     * Closing the output first ends writing to the previous client. The offset, retry count and
     * stream are then cleared, and closed is reset so the new request can write.
     */
    public final void reset() {
        closeOutput();

        rangeStart = 0;
        retryCount = 0;
        stream = null;
        closed = false;
    }

    public void handle(HttpRequest request, final HttpResponse response,
                       HttpContext arg2) throws HttpException, IOException {
        try {
            String url = request.getRequestLine().getUri();
            // The test only looks for the text "url" anywhere in the URI. The rejection sets a
            // plain-text body and leaves the status code unchanged.
            if (!url.contains("url") || closed) {
                StringEntity e = new StringEntity("url不存在", "UTF-8");
                response.setEntity(e);
                return;
            }

            // reset runs only after the check, so a closed handler keeps rejecting requests until
            // resume clears the flag.
            reset();

            this.response = response;
            this.request = request;
            // Range from offset : "from-"
            if (request.containsHeader("Range")) {
                Header range = request.getFirstHeader("Range");
                String rangeValue = range.getValue();
                // "bytes=500-" yields the text between "=" and the first "-", so 500.
                // "bytes=500-999" also gives 500, because the end is ignored. "bytes=-500" leaves
                // an empty string that fails parsing and returns 400. A value without "=" keeps
                // the offset at 0.
                if (rangeValue != null && rangeValue.indexOf("=") > 0) {
                    rangeValue = rangeValue.substring(rangeValue.indexOf("=") + 1,
                            rangeValue.indexOf("-"));
                    try {
                        rangeStart = Long.parseLong(rangeValue);
                    } catch (NumberFormatException e) {
                        response.setStatusCode(HttpStatus.SC_BAD_REQUEST);
                        return;
                    }
                }
            }

            // parse url params
            try {
                // Everything after the first "?" is parsed; with no "?", indexOf gives -1, so the
                // whole URI is parsed.
                url = url.substring(url.indexOf("?") + 1, url.length());
                params = parseQuery(url);
            } catch (NullPointerException e) {
                response.setStatusCode(HttpStatus.SC_BAD_REQUEST);
                return;
            }

            // get dataSource from params
            // 以rangeStart为起点打开数据源
            RemoteDataSource dataSource = new RemoteDataSource();
            if (!dataSource.open(params.get("url"), rangeStart)) {
                response.setStatusCode(HttpStatus.SC_BAD_REQUEST);
                return;
            }
            // 初始化输出流对象
            stream = new CachedStream(dataSource);
            if (!stream.prepare(rangeStart, 0)) {
                response.setStatusCode(HttpStatus.SC_BAD_REQUEST);
                return;
            }

            // handle http request by params
            response.setStatusCode(rangeStart > 0 ? HttpStatus.SC_PARTIAL_CONTENT : HttpStatus.SC_OK);
            // set http headers
            Map<String, String> headers = stream.getHeaders();

            for (Map.Entry<String, String> header : headers.entrySet())
                response.addHeader(header.getKey(), header.getValue());
            // Last-Modified uses the HTTP date form in GMT with the US locale so day and month
            // names are English, and is added only when the source reports a positive time.
            SimpleDateFormat sdf = new SimpleDateFormat(
                    "E, d MMM yyyy HH:mm:ss 'GMT'", Locale.US);
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
            if (dataSource.getLastModified() > 0)
                response.addHeader("Last-Modified", sdf.format(new Date(dataSource.getLastModified())));

            // The body is not read here; EntityTemplate calls the producer when the response
            // entity is written out.
            EntityTemplate content = new EntityTemplate(
                    new StreamContentProducer(this)
            );
            response.setEntity(content);
        } catch (Exception e) {
            Log.e("sdk", e.getLocalizedMessage() + "");
            response.setStatusCode(HttpStatus.SC_BAD_REQUEST);
        }
    }

    /**
     * 取消关闭状态
     */
    public void resume() {
        closed = false;
    }

    /**
     * 写入数据，失败后等待3秒重试
     */
    public final void writeStream() {
        // retryCount counts every call, including the first write, and reset() clears it for each
        // new request.
        // With maxRetries 3, the fourth call closes the output instead of writing.
        if (maxRetries != -1 && ++retryCount > maxRetries) {
            closeOutput();
        } else if (!closed) {
            try {
                rangeStart = stream.getPosition();
                // 重新创建数据源
                RemoteDataSource dataSource = new RemoteDataSource();

                if (!dataSource.open(params.get("url"), rangeStart)) {
                    response.setStatusCode(HttpStatus.SC_BAD_REQUEST);
                    return;
                }
                stream = new CachedStream(dataSource);
                if (!stream.prepare(rangeStart, 0)) {
                    response.setStatusCode(HttpStatus.SC_BAD_REQUEST);
                    return;
                }
                stream.writeTo(outputStream);
            } catch (Exception e) {
                // A write that fails after closeOutput, for example because a new request reset
                // the handler, returns without retrying.
                if (closed) {
                    return;
                }

                // && binds tighter than ||, so the SocketException check applies only to "sendto
                // fail"; "Broken pipe" or "Connection reset" in any exception also closes the
                // output without retrying.
                if (e instanceof SocketException && String.valueOf(e.getMessage()).contains("sendto fail")
                        || String.valueOf(e.getLocalizedMessage()).contains("Broken pipe")
                        || String.valueOf(e.getLocalizedMessage()).contains("Connection reset")) {
                    try {
                        outputStream.close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                } else {
                    // 等待3000ms之后重试
                    try {
                        // Each retry recurses after three seconds and counts toward maxRetries;
                        // with -1 the retries never stop by count. An interrupt restores the flag
                        // and ends the retries.
                        Thread.sleep(3000);
                    } catch (InterruptedException e1) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                    writeStream();
                }
            }
        }
    }

    /**
     * Parses the query string of a URL filling a hash map with the query
     * parameters.
     *
     * @param query a String containing the query to be parsed
     * @return a HashMap<String, String> populated with the parsed parameters
     */
    public final Map<String, String> parseQuery(String query) {
        // "url=a%2Fb&x" gives url mapped to the decoded, trimmed value and x mapped to "". In
        // "k=a=b" only "a" is kept. A repeated key keeps its last value.
        String[] args = query.split("&");
        Map<String, String> params = new HashMap<String, String>();

        for (String s : args) {
            String entry[] = s.split("=");
            if (entry.length == 1)
                params.put(entry[0], "");
            else {
                params.put(entry[0], HttpUtil.urlDecode(entry[1].trim()));
            }
        }
        return params;
    }


    /**
     * closed is set before the stream is closed, so a write that fails because of this close sees
     * the flag and does not retry.
     */
    public void closeOutput() {
        closed = true;
        try {
            if (outputStream != null)
                outputStream.close();
        } catch (IOException e) {
        }
    }
}
