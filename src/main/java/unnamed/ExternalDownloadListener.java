/*
 * WebView download handler that does not download in-app: it opens each download URL with an
 * ACTION_VIEW intent, started through the host's field a.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

public class ExternalDownloadListener implements DownloadListener {
    public final com.alipay.sdk.widget.h host;

    public ExternalDownloadListener(com.alipay.sdk.widget.h host) {
        this.host = host;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        // Any Throwable, e.g. ActivityNotFoundException when no app handles the URL, is ignored.
        try
        {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            // This flag lets the start succeed even when host.a is not an Activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.host.a.startActivity(intent);
            return;
        }
        catch (Throwable ignored)
        {
        }
    }
}
