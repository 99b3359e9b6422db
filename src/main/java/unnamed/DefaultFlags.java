/*
 * Abstract coroutine dispatcher base that exposes a single constant flag of zero.
 */
package unnamed;

public abstract class DefaultFlags extends kotlinx.coroutines.CoroutineDispatcher {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }
}
