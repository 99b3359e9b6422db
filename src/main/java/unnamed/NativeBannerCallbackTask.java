/*
 * run reports the failure through the callback, whatever kind it was built with.
 */
package unnamed;

/** A legacy native ad the SDK no longer has (kind 0): the show fails. */
public final class NativeBannerCallbackTask implements Runnable {
    private final NativeBannerCallback callback;

    public NativeBannerCallbackTask(NativeBannerCallback callback, int kind) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onFailed();
    }
}
