/*
 * A single-method callback taking the finished chunk's index, so a lambda can implement it.
 */
package unnamed;

/** Told that the request of one chunk of a batch has ended, sent or given up. */
public interface RetryHandler {
    void retry(int index);
}
