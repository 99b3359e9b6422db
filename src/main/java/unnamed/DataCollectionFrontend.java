/*
 * Keeps listeners that refresh runs in order, on the caller's thread.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** The app's side of data collection: its changes go to the service, then the listeners hear. */
public final class DataCollectionFrontend {
    public final Object owner;
    /**
     * Copy-on-write, so refresh walks a snapshot and a listener may add or remove listeners
     * without breaking the loop.
     */
    public final CopyOnWriteArrayList<Runnable> listeners = new CopyOnWriteArrayList<>();

    public DataCollectionFrontend(DataCollectionService owner) {
        this.owner = owner;
    }

    /** Tells the listeners that the collection state may have changed. */
    public void refresh() {
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
