/*
 * Holds the status code, headers, request id, CRC64 and content length of an object-storage
 * response. The CRC64 and length setters ignore null or zero, so an earlier non-zero value
 * survives a later zero. toString needs responseHeaders to be set, since it calls toString on that
 * map.
 */
package unnamed;

import java.util.Map;

public class OssResult {

    public int statusCode;
    public Map<String, String> responseHeaders;
    public String requestId;
    public Long crc64;
    public Long contentLength;

    public void setStatusCode(int code) {
        this.statusCode = code;
    }

    public void setResponseHeaders(Map<String, String> headers) {
        this.responseHeaders = headers;
    }

    public void setRequestId(String id) {
        this.requestId = id;
    }

    public String getRequestId() {
        return requestId;
    }

    public Long getCrc64() {
        return crc64;
    }

    public void setCrc64(Long crc64) {
        if (crc64 == null || crc64 == 0)
            return;
        this.crc64 = crc64;
    }

    public Long getContentLength() {
        return contentLength;
    }

    public void setContentLength(Long contentLength) {
        if (contentLength == null || contentLength == 0)
            return;
        this.contentLength = contentLength;
    }

    @Override
    public String toString() {
        String result = String.format("OSSResult<%s>: \n" + "statusCode:%d,\n" + "responseHeader:%s,\n" + "requestId:%s", super.toString(),
                statusCode,
                responseHeaders.toString(),
                requestId
        );

        return result;
    }
}
