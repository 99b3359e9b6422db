// Stands in for the measurement SDK's listener registration (measurement is not served).
package unnamed;

public final class ListenerImpl {
    public ScionListener listener;
}
