/*
 * Classifies the current connection in two steps: getConnectionType looks up the registered core
 * component and, only when it is a ServiceComponent, passes its context to of, which asks
 * ConnectivityManager for the active network's capabilities. Whenever the answer cannot be
 * obtained the result is UNKNOWN, while a known lack of a network gives NONE.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/** The device's current network, as the core's context sees it. */
public final class ConnectionInfo {
    public static ConnectionType getConnectionType() {
        CoreComponent core = ComponentRegistry.getComponent(CoreComponent.class);
        // A null from the registry also fails instanceof, so an unregistered core reads as
        // UNKNOWN.
        if (!(core instanceof ServiceComponent)) {
            return ConnectionType.UNKNOWN;
        }
        return of(((ServiceComponent) core).context);
    }

    public static ConnectionType of(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return ConnectionType.UNKNOWN;
        }
        // getActiveNetwork needs API level 23; a SecurityException, thrown when the network-state
        // permission is missing, is caught below and read as UNKNOWN.
        try {
            NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
            // No capabilities means no usable active network, reported as NONE rather than
            // UNKNOWN.
            if (capabilities == null) {
                return ConnectionType.NONE;
            }
            // Transports are checked in this order, so a network that reports both Wi-Fi and
            // cellular counts as WIFI, and one with none of the three, such as Bluetooth, falls
            // through to OTHER.
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return ConnectionType.WIFI;
            }
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return ConnectionType.CELLULAR;
            }
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return ConnectionType.ETHERNET;
            }
            return ConnectionType.OTHER;
        } catch (SecurityException e) {
            return ConnectionType.UNKNOWN;
        }
    }
}
