package unnamed;

import java.io.File;

/** A store's connection to its file: the file, its coordinator, and what closing it releases. */
public final class StoreConnection implements ResourceHandle {
    public final File file;
    public final StoreCoordinator coordinator;
    public final FileScopedAction onClose;

    public StoreConnection(File file, StoreCoordinator coordinator, FileScopedAction onClose) {
        this.file = file;
        this.coordinator = coordinator;
        this.onClose = onClose;
    }

    /** Closing gives the file's claim back. */
    @Override
    public void close() {
        onClose.invoke();
    }
}
