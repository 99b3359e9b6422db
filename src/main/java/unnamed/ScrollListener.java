/*
 * Both callbacks name the device, source and axis; isStart tells which end was reached, and
 * progress gives a pixel delta.
 */
package unnamed;

/** Receives scroll-limit and scroll-progress events. */
public interface ScrollListener {
    void onScrollLimit(int inputDeviceId, int source, int axis, boolean isStart);

    void onScrollProgress(int inputDeviceId, int source, int axis, int deltaInPixels);
}
