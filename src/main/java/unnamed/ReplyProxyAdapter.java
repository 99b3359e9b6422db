/*
 * Keeps the port's provider-side invocation handler, final and set once at construction.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;

/** The web message port a message arrived on, kept as the provider's invocation handler. */
public final class ReplyProxyAdapter {
    public final InvocationHandler port;

    public ReplyProxyAdapter(InvocationHandler port) {
        this.port = port;
    }
}
