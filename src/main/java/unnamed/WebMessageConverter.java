/*
 * Builds a ReceivedWebMessage from the boundary message, taking only its data and its ports.
 */
package unnamed;

import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;

/** Reads a provider web message into the support library's form. */
public final class WebMessageConverter {
    public static ReceivedWebMessage fromBoundary(WebMessageBoundaryInterface message) {
        return new ReceivedWebMessage(message.getData(), message.getPorts());
    }
}
