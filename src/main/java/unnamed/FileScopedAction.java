package unnamed;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 0: gives the file's claim back, so another store may open it. */
public final class FileScopedAction implements Function0<Unit> {
    public final File file;
    public final int kind;

    public FileScopedAction(File file, int kind) {
        this.file = file;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        synchronized (DataStoreFiles.activeFilesLock) {
            DataStoreFiles.activeFiles.remove(file.getAbsolutePath());
        }
        return Unit.INSTANCE;
    }
}
