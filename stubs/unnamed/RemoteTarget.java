// Stands in for the measurement SDK's event listener type (measurement is not served).
package unnamed;

public interface RemoteTarget {
}
