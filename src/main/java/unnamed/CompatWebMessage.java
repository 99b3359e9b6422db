/*
 * Bundles a web message's string data with its ports, which are kept as reflection
 * InvocationHandlers rather than port objects.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;

/** A web message as the support library hands it on: its string data and the ports sent with it. */
public class CompatWebMessage {
    public final String data;
    public final InvocationHandler[] ports;

    public CompatWebMessage(String data, InvocationHandler[] ports) {
        this.data = data;
        this.ports = ports;
    }
}
