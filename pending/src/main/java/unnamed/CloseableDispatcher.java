package unnamed;

import java.io.Closeable;
import java.util.concurrent.Executor;

/**
 * Closeable dispatcher that exposes its Executor.
 */
public abstract class CloseableDispatcher extends DispatcherBase implements Closeable, AutoCloseable {

    static {
        // Reads DispatcherBase.Key when this class initializes and fails at once if it is null.
        DispatcherBase.Key.getClass();
    }

    public abstract Executor getExecutor();

}
