/*
 * An abstract base that holds an HTTP message's headers, body stream, content type and length.
 * Headers live in a case-insensitive map, so a lookup for "content-type" also finds
 * "Content-Type".
 */
package unnamed;

import com.alibaba.sdk.android.oss.common.utils.CaseInsensitiveHashMap;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public abstract class HttpMessage {
    public Map<String, String> headers = new CaseInsensitiveHashMap();
    public InputStream content;
    public String contentType;
    public long contentLength;

    /**
     * Replaces the whole header set with the given entries. If the field was set to null, the map
     * is first recreated.
     */
    public void setHeaders(Map<String, String> headers) {
        if (this.headers == null) {
            this.headers = new CaseInsensitiveHashMap();
        }
        if (this.headers != null && 0 < this.headers.size()) {
            this.headers.clear();
        }

        this.headers.putAll(headers);
    }

    public InputStream getContent() {
        return this.content;
    }

    public long getContentLength() {
        return contentLength;
    }

    public Map<String, String> getHeaders() {
        return this.headers;
    }

    public String getContentType() {
        return contentType;
    }

    public void addHeader(String key, String value) {
        this.headers.put(key, value);
    }

    public void setContent(InputStream content) {
        this.content = content;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    /**
     * Closes the body stream and drops the reference, so a second call does nothing.
     */
    public void close() throws IOException {
        if (this.content != null) {
            this.content.close();
            this.content = null;
        }
    }
}
