/*
 * Supplies data store pieces for a DataStoreOwner. Kind 0 returns the coordinator of the owner's
 * connection value, and any other kind opens a new StoreConnection for the owner's file. Opening
 * resolves the file to canonical form and records its absolute path in a shared set under a lock,
 * so a second open of the same path fails with IllegalStateException. The coordinator comes from
 * the owner's factory, which is called with the canonical file.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.io.File;
import java.util.Set;

public final class DataStoreInitializer extends Lambda implements Function0 {
    public final int kind;
    public final DataStoreOwner owner;

    public DataStoreInitializer(DataStoreOwner dataStoreOwner, int i) {
        super(0);
        this.kind = i;
        this.owner = dataStoreOwner;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    return ((StoreConnection) this.owner.connection.getValue()).coordinator;
                default:
                    DataStoreOwner dataStoreOwner = this.owner;
                    // Canonicalizing first makes two paths that name one file map to the same set
                    // entry. An IOException from getCanonicalFile is rethrown unchanged.
                    File canonicalFile = ((File) dataStoreOwner.files.produceFile.invoke()).getCanonicalFile();
                    // Only one store may be active per file.
                    synchronized (DataStoreFiles.activeFilesLock) {
                        String absolutePath = canonicalFile.getAbsolutePath();
                        Set activeFiles = DataStoreFiles.activeFiles;
                        if (activeFiles.contains(absolutePath)) {
                            String str = "There are multiple DataStores active for the same file: " + absolutePath + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).";
                            throw new IllegalStateException(str.toString());
                        }
                        absolutePath.getClass();
                        activeFiles.add(absolutePath);
                    }
                    // The connection is built outside the lock, after the path is already
                    // recorded.
                    return new StoreConnection(canonicalFile, (StoreCoordinator) dataStoreOwner.files.coordinatorFactory.invoke(canonicalFile), new DispatchLambda2(canonicalFile, 0));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
