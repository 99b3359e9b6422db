/*
 * Every run calls notImplemented on the result given at construction, and kind is not kept.
 */
package unnamed;

/** Tells a result that the method is not implemented when run (kind 24). */
public final class DelegateRunnable implements Runnable {
    public final MethodResult result;

    public DelegateRunnable(MethodResult result, int kind) {
        this.result = result;
    }

    @Override
    public void run() {
        result.notImplemented();
    }
}
