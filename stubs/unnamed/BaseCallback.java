// Stands in for the measurement SDK's listener callback base (measurement is not served); info is
// the time the callback was made.
package unnamed;

public abstract class BaseCallback {
    public final ListenerImpl impl;
    public final boolean retry;
    public final long info;

    public BaseCallback(ListenerImpl impl, boolean retry) {
        this.impl = impl;
        this.retry = retry;
        this.info = System.currentTimeMillis();
    }

    public abstract void dispatch();
}
