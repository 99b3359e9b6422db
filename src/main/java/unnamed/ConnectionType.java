/*
 * Lists the answers ConnectionInfo gives; NONE means no active network was found, UNKNOWN that the
 * question could not be asked.
 */
package unnamed;

/** How the device reaches the network. */
public enum ConnectionType {
    WIFI, CELLULAR, ETHERNET, OTHER, NONE, UNKNOWN
}
