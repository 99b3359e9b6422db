/*
 * Declares a single argument-less callback; each implementation decides what recovery runs.
 */
package unnamed;

/** Run when the trusted-time signal fails. */
public interface FallbackHandler {
    void handleFailure();
}
