/*
 * Callback for messages arriving on a port, with the port itself passed along.
 */
package unnamed;

/** Receives the messages arriving on a web message port. */
public interface WebMessageReceiver {
    void onMessage(ReplyProxyAdapter port, CompatWebMessage message);
}
