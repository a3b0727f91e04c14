/*
 * A last-in, first-out holder of WebViewWindow objects. closeAll calls a() on each window from
 * bottom to top, because Stack iterates in insertion order, and then empties the stack.
 */
package unnamed;

import com.alipay.sdk.widget.WebViewWindow;

import java.util.Stack;

public class WebViewWindowStack {
    public Stack<WebViewWindow> windows = new Stack<>();

    /**
     * Popping an empty stack throws EmptyStackException, so callers check isEmpty first.
     */
    public WebViewWindow pop() {
        return this.windows.pop();
    }

    public boolean isEmpty() {
        return this.windows.isEmpty();
    }

    public void closeAll() {
        if (isEmpty()) {
            return;
        }
        for (WebViewWindow window : this.windows) {
            window.a();
        }
        this.windows.clear();
    }

    public void push(WebViewWindow webViewWindow) {
        this.windows.push(webViewWindow);
    }
}
