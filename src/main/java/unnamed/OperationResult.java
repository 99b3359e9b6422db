/*
 * Success is judged only by error being null, so a null value with no error still counts as
 * success.
 */
package unnamed;

/** How a plugin operation ended: success with a value, or the error it failed with. */
public final class OperationResult {
    public final Object value;
    public final Throwable error;

    public OperationResult(Object value, Throwable error) {
        this.value = value;
        this.error = error;
    }

    public boolean isSuccess() {
        return error == null;
    }
}
