/*
 * Bundles the two factories a store needs: produceFile yields the backing file, and
 * coordinatorFactory makes the coordinator for that file.
 */
package unnamed;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** A file-backed store: how it finds its file and its coordinator; the files in use, process-wide. */
public final class DataStoreFiles {
    public static final Object activeFilesLock = new Object();
    /**
     * LinkedHashSet keeps insertion order but is unsynchronized itself, and activeFilesLock is the
     * shared object to lock on around it.
     */
    public static final Set<String> activeFiles = new LinkedHashSet<>();

    public final Function0<File> produceFile;
    public final Function1<File, StoreCoordinator> coordinatorFactory;

    public DataStoreFiles(Function0<File> produceFile, Function1<File, StoreCoordinator> coordinatorFactory) {
        this.produceFile = produceFile;
        this.coordinatorFactory = coordinatorFactory;
    }
}
