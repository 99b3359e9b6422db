/*
 * Immutable triple set once in the constructor; signal links each reading back to the
 * ShareableTimeSignal whose lock and use count its users share.
 */
package unnamed;

/** A trusted-time reading handed to a user of the shared signal, with its clock and logger. */
public final class ShareableTimeSignalResult {
    public final ShareableTimeSignal signal;
    public final TimeSignalResult result;
    public final TimeSignalCallback callback;

    public ShareableTimeSignalResult(ShareableTimeSignal signal, TimeSignalResult result, TimeSignalCallback callback) {
        this.signal = signal;
        this.result = result;
        this.callback = callback;
    }
}
