/*
 * Reads Runtime.version().feature() once, when the class loads (for example 17 on a Java 17
 * runtime), and keeps it in a replaceable AtomicReference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** The running Java feature version. */
public final class RuntimeVersion {
    public static final AtomicReference current = new AtomicReference(new RuntimeVersion(Runtime.version().feature()));
    public final int level;

    public RuntimeVersion(int level) {
        this.level = level;
    }
}
