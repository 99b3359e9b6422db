/*
 * Forwards each reply string unchanged to the WebView support library's boundary proxy.
 */
package unnamed;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

/** Posts replies back to the JavaScript that sent a web message. */
public final class ReplyProxy {
    private final JsReplyProxyBoundaryInterface boundary;

    public ReplyProxy(JsReplyProxyBoundaryInterface boundary) {
        this.boundary = boundary;
    }

    public void postMessage(String message) {
        boundary.postMessage(message);
    }
}
