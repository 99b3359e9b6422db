/*
 * Passes a message's data and its ports, as provider invocation handlers, to CompatWebMessage
 * unchanged.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;

/** A web message posted by a page's JavaScript to a WebMessageListener. */
public final class ReceivedWebMessage extends CompatWebMessage {
    public ReceivedWebMessage(String data, InvocationHandler[] ports) {
        super(data, ports);
    }
}
