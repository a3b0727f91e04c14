/*
 * Runnable that logs an attempt count from DocWebViewClient.b and calls recover on the object from
 * DocWebViewClient.a, unless that object is null or its kl field is true.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.widget.DocWebViewClient;

public class DocRecoverTask implements Runnable {
    public final DocWebViewClient client;

    public DocRecoverTask(DocWebViewClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        if (DocWebViewClient.a(client) == null) {
            return;
        }
        if (DocWebViewClient.a(client).kl) {
            return;
        }
        ELog.i("DocWebViewClient", "try to recover dp. times:" + DocWebViewClient.b(client));
        DocWebViewClient.a(client).recover();
    }
}
