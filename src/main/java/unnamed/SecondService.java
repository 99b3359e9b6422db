/*
 * Adds only a size, fixed at construction, to ServiceBase.
 */
package unnamed;

/** The service of every other kind, with its size. */
public final class SecondService extends ServiceBase {
    public final int size;

    public SecondService(int size) {
        this.size = size;
    }
}
