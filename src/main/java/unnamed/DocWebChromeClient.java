/*
 * Web chrome client for a document web view. It logs console messages and load progress. When a
 * page finishes loading, it passes the page URL on and injects a JavaScript call that styles the
 * document.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.widget.DocWebView;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * <p>文档WebView WebChromeClient 实现类</p>
 *
 */

public class DocWebChromeClient extends WebChromeClient {

    public final DocWebView webView;

    public DocWebChromeClient(DocWebView webView) {
        super();
        this.webView = webView;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        ELog.d("DocWebView", "onConsoleMessage:" + consoleMessage.message());
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view,newProgress);
        ELog.d("DocWebView","Chrome Client  load callback progress=" + newProgress);
        // This runs only at full progress, and only when DocWebView.a(webView) returns non-null.
        // Progress values below 100 just log.
        if(newProgress == 100 && DocWebView.a(webView) != null){
            DocWebView.a(webView).w(view.getUrl());
            // The escaped quotes and \n build two JavaScript string literals that are joined in
            // the page. For example, if DocWebView.b returns #fff, the page runs
            // setDocCss("background-color:#fff;\n" + "display:inline-block;").
            webView.loadUrl("javascript:window.setDocCss(\"" +
                    "background-color:" + DocWebView.b(webView)+";\\n\" +\n" +
                    "\"display:inline-block;\")");
        }
    }
}
