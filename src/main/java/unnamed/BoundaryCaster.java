/*
 * Adds nothing of its own: castTo gives the proxy, or null for a null handler.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;

/** The WebMessageListener adapter's name for BoundaryProxies.createProxy. */
public final class BoundaryCaster {
    public static Object castTo(Class type, InvocationHandler handler) {
        return BoundaryProxies.createProxy(type, handler);
    }
}
