package unnamed;

import java.io.Closeable;
import java.util.concurrent.Executor;

/**
 * Closeable dispatcher that exposes its Executor.
 */
public abstract class CloseableDispatcher extends kotlinx.coroutines.CoroutineDispatcher implements Closeable, AutoCloseable {

    static {
        // Reads CoroutineDispatcher.Key when this class initializes and fails at once if it is null.
        kotlinx.coroutines.CoroutineDispatcher.Key.getClass();
    }

    public abstract Executor getExecutor();

}
