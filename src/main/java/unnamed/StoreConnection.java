/*
 * Resource handle tying a file to its coordinator; closing delegates entirely to the onClose
 * callback.
 */
package unnamed;

import java.io.File;

import kotlin.jvm.functions.Function0;

/** A store's connection to its file: the file, its coordinator, and what closing it releases. */
public final class StoreConnection implements ResourceHandle {
    public final File file;
    public final StoreCoordinator coordinator;
    public final Function0<?> onClose;

    public StoreConnection(File file, StoreCoordinator coordinator, Function0<?> onClose) {
        this.file = file;
        this.coordinator = coordinator;
        this.onClose = onClose;
    }

    /** Closing gives the file's claim back. */
    @Override
    public void close() {
        // No closed flag is kept, so each close call runs onClose again.
        onClose.invoke();
    }
}
