/*
 * Decides whether a failed OSS SDK request is retried and how long to wait before the retry.
 * shouldRetry first stops once currentRetryCount reaches maxRetries. It then classifies client
 * errors by their cause and service errors by error code and status. getRetryDelay turns a plain
 * retry verdict into an exponential back-off; every other verdict gets no delay.
 */
package unnamed;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.internal.OSSRetryType;

import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;

public class OssRetryPolicy {
    public int maxRetries;

    public OssRetryPolicy(int maxRetries) {
        this.maxRetries = 2;
        setMaxRetries(maxRetries);
    }

    public void setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    public OSSRetryType shouldRetry(Exception exception, int currentRetryCount) {
        // With maxRetries 2, counts 0 and 1 may retry and count 2 never does.
        if (currentRetryCount >= maxRetries) {
            return OSSRetryType.OSSRetryTypeShouldNotRetry;
        }
        if (exception instanceof ClientException) {
            // When isCanceledException() is true, the client error is never retried.
            if (((ClientException) exception).isCanceledException()) {
                return OSSRetryType.OSSRetryTypeShouldNotRetry;
            }
            Exception cause = (Exception) exception.getCause();
            // Passes for a missing cause, any cause that is not interrupted I/O, or a socket
            // timeout, which subclasses InterruptedIOException yet is still retried; other
            // interrupted I/O ends the retries.
            if (!(cause instanceof InterruptedIOException) || (cause instanceof SocketTimeoutException)) {
                if (cause instanceof IllegalArgumentException) {
                    return OSSRetryType.OSSRetryTypeShouldNotRetry;
                }
                OSSLog.logDebug("shouldRetry - " + exception.toString());
                if (cause != null) {
                    cause.printStackTrace();
                }
                return OSSRetryType.OSSRetryTypeShouldRetry;
            }
            OSSLog.logError("[shouldRetry] - is interrupted!");
            return OSSRetryType.OSSRetryTypeShouldNotRetry;
        } else if (!(exception instanceof ServiceException)) {
            return OSSRetryType.OSSRetryTypeShouldNotRetry;
        } else {
            ServiceException serviceException = (ServiceException) exception;
            // A clock-skew code gets its own verdict so the caller can correct the time before
            // retrying; the null check keeps equalsIgnoreCase from being called on a missing code.
            if (serviceException.getErrorCode() != null && serviceException.getErrorCode().equalsIgnoreCase("RequestTimeTooSkewed")) {
                return OSSRetryType.OSSRetryTypeShouldFixedTimeSkewedAndRetry;
            }
            // getStatusCode() of 500 or more retries; lower values do not.
            if (serviceException.getStatusCode() >= 500) {
                return OSSRetryType.OSSRetryTypeShouldRetry;
            }
            return OSSRetryType.OSSRetryTypeShouldNotRetry;
        }
    }

    public long getRetryDelay(int currentRetryCount, OSSRetryType retryType) {
        switch (retryType) {
            case OSSRetryTypeShouldRetry:
                // The power is cast to long before multiplying, so counts 0, 1 and 2 give 200, 400
                // and 800.
                return (long) Math.pow(2.0d, (double) currentRetryCount) * 200L;
            default:
                return 0;
        }
    }
}
