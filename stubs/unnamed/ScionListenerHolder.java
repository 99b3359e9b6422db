// Stands in for the measurement SDK's listener holder (measurement is not served).
package unnamed;

public final class ScionListenerHolder {
    public final Object impl;

    public ScionListenerHolder(Object impl) {
        this.impl = impl;
    }
}
