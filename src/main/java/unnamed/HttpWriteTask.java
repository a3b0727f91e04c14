/*
 * Runs one HTTP exchange on the connection held by the request object and reports the outcome to
 * the listener object, both of type HttpRequest2. When the listener has a body, it is streamed
 * with a fixed length. The response headers are then handed over, and the response code decides
 * between success and error. IO and null-pointer failures are reported as errors, and the output
 * stream is closed whenever it was opened.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

/**
 * HTTP写任务。
 */
public class HttpWriteTask implements Runnable {

    /**
     * HTTP请求。
     */
    public final HttpRequest2 request;

    /**
     * 监听器。
     */
    public final HttpRequest2 listener;

    /**
     * 创建HTTP写任务。
     *
     * @param request HTTP请求。
     * @param listener 监听器。
     */
    public HttpWriteTask(final HttpRequest2 request, final HttpRequest2 listener) {

        this.request = request;
        this.listener = listener;
    }

    @Override
    public void run() {

        FilterOutputStream output = null;

        try {

            // With no body nothing is written, but reading the headers and code below still sends
            // the request.
            if (HttpRequest2.getBody(listener) != null) {

                // Must come before getOutputStream, which connects; the body is streamed with its
                // exact length as Content-Length.
                HttpRequest2.getConnection(request).setFixedLengthStreamingMode(HttpRequest2.getBody(listener).length);

                output = new BufferedOutputStream(HttpRequest2.getConnection(request).getOutputStream());
                output.write(HttpRequest2.getBody(listener));
                output.flush();
            }

            Map<String, List<String>> headers = HttpRequest2.getConnection(request).getHeaderFields();
            HttpRequest2.notifyHeaders(listener, headers);

            int responseCode = HttpRequest2.getConnection(request).getResponseCode();

            // Only 200 counts as success. Any other code, such as 204 or 404, is reported as an
            // IOException whose message is the code as text.
            if (HttpURLConnection.HTTP_OK == responseCode) {

                HttpRequest2.notifySuccess(listener);
            } else {

                HttpRequest2.notifyError(listener, new IOException(Integer.toString(responseCode)));
            }

        } catch (IOException e) {

            HttpRequest2.notifyError(listener, e);
        } catch (NullPointerException e) {

            HttpRequest2.notifyError(listener, e);
        } finally {

            if (output != null) {

                try {

                    // A failure while closing is ignored, so it cannot replace an outcome already
                    // reported.
                    output.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
