/*
 * Each call wraps the stored JavaScript reply boundary in a new ReplyProxy; nothing is cached, so
 * repeated calls give distinct proxies.
 */
package unnamed;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

/** Makes the ReplyProxy the provider keeps for its JavaScript reply object. */
public final class PeerFactory implements Callable<Object> {
    private final JsReplyProxyBoundaryInterface boundary;

    public PeerFactory(JsReplyProxyBoundaryInterface boundary, int kind) {
        this.boundary = boundary;
    }

    @Override
    public Object call() {
        return new ReplyProxy(boundary);
    }
}
